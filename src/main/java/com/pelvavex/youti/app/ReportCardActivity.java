/*
 * Shows the report for one answered exam paper. initView posts the paper id and answer id to the
 * report endpoint; for paper type 0 with no network it reads a locally stored report instead.
 * Either way the JSON text reaches getHttpData, which parses it with Gson. It then adds a heading
 * and a seven-column grid for each question section to llAdd and fills in the score ring, the rate
 * text and the summary line. requestError falls back to the stored report for paper type 0. The
 * click handlers open the explanation screens with the same ids or restart the practice.
 */
package com.pelvavex.youti.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.youti.app.adapter.DailyReportAdapter;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.BodysBean;
import com.pelvavex.youti.app.bean.InfoBean;
import com.pelvavex.youti.app.bean.ReportCardBean;
import com.pelvavex.youti.app.bean.ReportDataBean;
import com.pelvavex.youti.app.utils.DensityUtil;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.NetMonitorUtil;
import com.pelvavex.youti.app.utils.OkhttpUtil;
import com.pelvavex.youti.app.utils.TestLog;
import com.pelvavex.youti.app.utils.ToastUtil;
import com.pelvavex.youti.app.view.CircleProgress;
import com.pelvavex.youti.app.view.MyProgressDialog;

import java.util.List;

import okhttp3.FormBody;

public class ReportCardActivity extends BaseActivity implements BaseIF {


    @BindView(R.id.tv_report_name)
    TextView tvReportName;
    @BindView(R.id.tv_report_content)
    TextView tvReportContent;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.circleprogress)
    CircleProgress circleprogress;
    @BindView(R.id.correctRate)
    TextView correctRate;
    @BindView(R.id.errorParseImg)
    ImageView errorParseImg;
    @BindView(R.id.errorParseTv)
    TextView errorParseTv;
    @BindView(R.id.ll_error_parse)
    LinearLayout llErrorParse;
    /**
     * Shown when the load starts and dismissed by whichever result path runs: parse, error or
     * nologin.
     */
    private MyProgressDialog dialog;
    /**
     * Time used as reported by the server; it is shown only if a network is connected when the
     * report is drawn.
     */
    private String times;
    /**
     * Total and correct counts kept as the report's strings. Identical strings mean every answer
     * was right.
     */
    private String totalQuestonNum;
    private String totalRightNum;
    private String examname;
    /**
     * 0 takes the offline-cache branches in initView and requestError and the "examadapter" redo;
     * any other value, including the -1 default, always goes online.
     */
    private int paper_type;//试卷类型
    private String answerid;
    private String exampaper_id;
    /**
     * initView overwrites this default with the "usetime" extra. That value is shown instead of
     * times when there is no connection.
     */
    private String usetime="0";//用时，由启动页面传入
    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_card;
    }

    /**
     * Puts only exampaper_id, answerid and "examname". initView also reads "intent_papertype",
     * so a launch through here sees paper_type -1, which takes the always-online branch.
     */
    public static void actionStart(Context context, String exampaper_id, String answerid, String exampaper_name) {
        Intent intent = new Intent();
        intent.setClass(context, ReportCardActivity.class);
        intent.putExtra("exampaper_id", exampaper_id);
        intent.putExtra("answerid", answerid);
        intent.putExtra("examname", exampaper_name);
        context.startActivity(intent);

    }
    /**
     * Reads the launch extras, then starts the load. The form carries exampaper_id and answerid,
     * and this activity is passed as both context and callback.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        dialog = new MyProgressDialog(ReportCardActivity.this);
        Intent intent = getIntent();
        usetime = getIntent().getStringExtra("usetime");
         examname=getIntent().getStringExtra("examname");
         exampaper_id = intent.getStringExtra("exampaper_id");
         answerid = intent.getStringExtra("answerid");
        paper_type = intent.getIntExtra("intent_papertype", -1);
        LogUtil.e("allData","paper_type"+paper_type+"???answerid"+answerid+"???exampaper_id"+exampaper_id+"???examname"+examname);
        FormBody.Builder params = new FormBody.Builder();
        params.add("exampaper_id",exampaper_id);
        params.add("answerid",answerid);
        // Every path below must end in dismissDialog.
        dialog.showDialog();
        // Only type 0 checks connectivity before posting. Other types post straight away and leave
        // failures to requestError.
        if(paper_type==0){
            if(NetMonitorUtil.isNetworkConnected(this)){
                OkhttpUtil.postDataHttp(params, "http://quiz.example/problemsApp/Report", this, this);
            }else{
                //无网络时读取本地缓存的报告
                String reportResult = GreenDaoUtil.getReportResult(exampaper_id, answerid);
                // No callback follows on this path, so the dialog is closed here and a no-data
                // toast is shown.
                if(TextUtils.isEmpty(reportResult)){
                    dialog.dismissDialog();
                    new ToastUtil(this,"暂无数据");
                }else{
                    LogUtil.e("reportCardBean","===111");
                    TestLog.e("reportResult","==="+reportResult);
                    // The cached text goes through the same parser as a server reply, so it must
                    // have the same JSON shape.
                    getHttpData(reportResult);
                }
            }

        }else{
            OkhttpUtil.postDataHttp(params, "http://quiz.example/problemsApp/Report", this, this);
        }

    }

    /**
     * Parses the report JSON. Only flag "1" draws anything; any other flag just reaches the final
     * dismiss.
     */
    @Override
    public void getHttpData(String responseResult) {
        Gson gson = new Gson();
        ReportCardBean reportCardBean = gson.fromJson(responseResult, ReportCardBean.class);
        TestLog.e("reportCardBean", "==" + reportCardBean.toString());
        if (TextUtils.equals(reportCardBean.getFlag(), "1")) {
            ReportDataBean data = reportCardBean.getData();
            List<BodysBean> bodysBeanList = data.getBodys();
            // An empty section list adds no views, but the score and summary below are still
            // filled in.
            if(bodysBeanList.size()==0){
                dialog.dismissDialog();
            }else{
                LogUtil.e("bodysBeanList",bodysBeanList.size()+"???");
                // Each section appends a heading TextView and then its grid, wrapped in a
                // RelativeLayout, in list order. llAdd therefore reads heading, grid, heading,
                // grid.
                for (int i = 0; i < bodysBeanList.size(); i++) {
                    BodysBean bodysBean = bodysBeanList.get(i);
                    String bodyname = bodysBean.getBodyname();
                    DailyReportAdapter dailyReportAdapter = new DailyReportAdapter(ReportCardActivity.this, bodysBeanList.get(i).getQ_list());
                    TextView textView = new TextView(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // 12 dp on the sides and 25 dp on top, converted to pixels for the screen
                    // density.
                    params.setMargins(DensityUtil.dip2px(this, 12), DensityUtil.dip2px(this, 25), DensityUtil.dip2px(this, 12), 0);
                    textView.setLayoutParams(params);
                    // applyDimension turns 5 sp into pixels, and setTextSize takes its argument as
                    // sp. On a screen with a scaled density of 3, the value passed is 15.
                    textView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5, getResources().getDisplayMetrics()));
                    textView.setTextColor(getResources().getColor(R.color.color_3));
                    textView.setText(bodyname);
                    llAdd.addView(textView);
                    RecyclerView recycleView = new RecyclerView(this);
                    RelativeLayout relativeLayout = new RelativeLayout(this);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    relativeLayout.setLayoutParams(layoutParams);
                    // The wrapper and the grid share one MATCH_PARENT by WRAP_CONTENT params
                    // object.
                    recycleView.setLayoutParams(layoutParams);
                    recycleView.setPadding(0, 0, 0, 0);
                    // Seven questions per row. The adapter holds this section's q_list.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7);
                    recycleView.setLayoutManager(gridLayoutManager);
                    relativeLayout.addView(recycleView);
                    recycleView.setAdapter(dailyReportAdapter);
                    llAdd.addView(relativeLayout);
                }
            }


            InfoBean infoBean = data.getInfo();
            tvReportName.setText(examname);
            times = infoBean.getTimes();
            int qPercent = 0;
            // Both counts must be non-empty; otherwise the rate stays 0. Example: right "7" and
            // total "9" give 700 / 9 = 77.8, which rounds to 78.
            if (!TextUtils.isEmpty(infoBean.getRight()) && !TextUtils.isEmpty(infoBean.getTotal())) {
                qPercent = Math.round(Float.parseFloat(infoBean.getRight()) * 100 / Float.parseFloat(infoBean.getTotal()));
            }
            // The ring gets the wrong share, so 78% correct draws 22 and leaves 78 in the base colour.
            circleprogress.setValue(100 - qPercent);
            correctRate.setText(qPercent + "%");
            totalQuestonNum = infoBean.getTotal();
            totalRightNum = infoBean.getRight();

            //当正确和总题数相等症，证明全对。不需要错误解析
            if (!TextUtils.isEmpty(totalQuestonNum) && !TextUtils.isEmpty(totalRightNum)) {
                // If either count is empty, neither branch runs and the wrong-answer row keeps its
                // layout state.
                if (TextUtils.equals(totalRightNum, totalQuestonNum)) {
                    llErrorParse.setClickable(false);
                    errorParseImg.setImageResource(R.drawable.datibaogao_cuotijiexi_wu);
                    errorParseTv.setTextColor(getResources().getColor(R.color.color_a));
                } else {
                    llErrorParse.setClickable(true);
                    errorParseImg.setImageResource(R.drawable.datibaogao_cuotijiexi);
                    errorParseTv.setTextColor(getResources().getColor(R.color.color_6));
                }
            }
            // Connectivity is checked again at draw time: online shows the server's times, offline
            // shows the usetime extra.
            if(NetMonitorUtil.isNetworkConnected(this)){
                tvReportContent.setText("共" + totalQuestonNum + "题  正确" + totalRightNum + "题   用时" + times);
            }else{
                tvReportContent.setText("共" + totalQuestonNum + "题  正确" + totalRightNum + "题   用时" + usetime);
            }
        }
        // Reached for every flag, so a non-"1" reply still closes the dialog.
        dialog.dismissDialog();
    }

    /**
     * Closes the dialog, then for type 0 parses the stored report, which dismisses again at its
     * end. Other types, or an empty cache, show a network-failure toast.
     */
    @Override
    public void requestError() {
        dialog.dismissDialog();
        if(paper_type==0){
            String reportResult = GreenDaoUtil.getReportResult(exampaper_id, answerid);
            if(TextUtils.isEmpty(reportResult)){
                new ToastUtil(this,"网络连接失败,请检查网络");
            }else{
                getHttpData(reportResult);
            }
        }else{
            new ToastUtil(this,"网络连接失败,请检查网络");
        }
    }

    /**
     * Only closes the dialog; the code is not used.
     */
    @Override
    public void nologin(String code) {
        dialog.dismissDialog();
    }



    /**
     * The two explanation rows pass identical arguments except the mode: "1" for wrong answers,
     * "2" for all.
     */
    @OnClick({R.id.ll_error_parse, R.id.ll_all_parsing, R.id.ll_reset})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_error_parse:
                //错题解析
                ExamParsingActivity.actionReportParse(this,paper_type,0,answerid,exampaper_id,"1",usetime,examname);
                break;
            case R.id.ll_all_parsing:
                //全部解析
                ExamParsingActivity.actionReportParse(this,paper_type,0,answerid,exampaper_id,"2",usetime,examname);
                break;
            case R.id.ll_reset:
                //重做
                if(paper_type==0){
                    DailyPracticeActivity.actionStart(this,paper_type,"examadapter","",exampaper_id,examname);
                }else{
                    DailyPracticeActivity.actionStart(this,paper_type,answerid,"",examname);
                }
                finish();
                break;
        }
    }

    /**
     * Closes the screen when the bound view is clicked.
     */
    @OnClick(2131493122)
    public void onClick() {
        finish();
    }
}
