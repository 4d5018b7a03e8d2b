/*
 * Shows the report for one answer sheet, taking its data either from the server or, for paper type
 * 0 when offline or when the request fails at network level, from a locally stored JSON string.
 * initData reads the extras that actionStart puts in, shows the progress dialog and picks the
 * source. report() wraps a server reply in a ReportCardBean and serialises it, so both paths end
 * in getHttpData. getHttpData parses the JSON, appends a header row and a seven-column grid per
 * body to llAdd, and fills in the score, the counts and the button states. The click handlers open
 * the full or wrong-only parsing screen or restart practice, reusing the ids read at start.
 */
package com.pelvavex.youti.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.pelvavex.itc_wx.core.http.NetObserver;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.adapter.DailyReportAdapter;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.BodysBean;
import com.pelvavex.youti.app.bean.InfoBean;
import com.pelvavex.youti.app.bean.ReportCardBean;
import com.pelvavex.youti.app.bean.ReportDataBean;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.NetMonitorUtil;
import com.pelvavex.youti.app.view.CircleProgress;

import java.util.List;

/**
 * getHttpData, requestError and nologin come from BaseIF, but report() and initData also call them
 * directly, so the network result and the cached result share one rendering path.
 */
public class ReportCardActivity extends AppBaseActivity implements BaseIF {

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
    @BindView(R.id.correctRateTv)
    TextView correctRateTv;
    @BindView(R.id.ll_error_parse)
    LinearLayout llErrorParse;
    @BindView(R.id.lineView3)
    View lineView3;
    @BindView(R.id.ll_reset)
    LinearLayout llReset;
    @BindView(R.id.errorParseImg)
    ImageView errorParseImg;
    @BindView(R.id.errorParseTv)
    TextView errorParseTv;
    private String answerid; //本次答案id
    private String exampaper_id;//试卷id
    private String examname; //试卷名称
    private String times;//用时
    /**
     * Overwritten in initData by the "usetime" extra when present, which actionStart does not put,
     * so it stays "0" unless the starting intent carries it. It is shown as the elapsed time when offline and
     * is passed on to the parsing screen.
     */
    private String usetime = "0";
    /**
     * Both counts stay strings from InfoBean and are compared as text to decide whether
     * wrong-answer parsing is enabled.
     */
    private String totalQuestonNum;
    private String totalRightNum;
    /**
     * Set to -1 when the extra is missing. Only 0 enables the local fallback and the four-id form
     * of the continue-practice call.
     */
    private int paper_type;
    private MyProgressDialog dialog;

    /**
     * Puts every id into extras. initData reads them back, and courseid and lessonid are only read
     * later by getCourseId and getLessonId when practice is restarted.
     */
    public static void actionStart(Context mContext, int papertype, String answerid, String exampaper_id, String examname, String courseid, String lessonid) {
        Intent mIntent = new Intent();
        mIntent.setClass(mContext, ReportCardActivity.class);
        mIntent.putExtra("exampaper_id", exampaper_id);
        mIntent.putExtra("answerid", answerid);
        mIntent.putExtra("examname", examname);
        mIntent.putExtra("courseid", courseid);
        mIntent.putExtra("lessonid", lessonid);
        mIntent.putExtra("intent_papertype", papertype);
        mContext.startActivity(mIntent);
    }

    @Override
    public int initView(Bundle mIntent) {
        return R.layout.activity_report_card;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        BarUtils.setStatusBarLightMode(this, false);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.translate));
        dialog = new MyProgressDialog(this);
        Intent intent = getIntent();
        String extraUsetime = getIntent().getStringExtra("usetime");
        if (extraUsetime != null) {
            usetime = extraUsetime;
        }
        examname = getIntent().getStringExtra("examname");
        exampaper_id = intent.getStringExtra("exampaper_id");
        answerid = intent.getStringExtra("answerid");
        paper_type = intent.getIntExtra("intent_papertype", -1);
        LogUtil.e("allData", "paper_type" + paper_type + "???answerid" + answerid + "???exampaper_id" + exampaper_id + "???examname" + examname);
        // The dialog is shown before any branch runs, so every exit must dismiss it: the no-data
        // toast, the end of getHttpData, onError, requestError and nologin.
        dialog.showDialog();
        // Only paper type 0 has a stored report to fall back on. Other types always go to the
        // network and rely on requestError to show the failure toast.
        if (paper_type == 0) {
            if (NetMonitorUtil.isNetworkConnected(this)) {
                report();
            } else {
                // offline: fall back to the locally stored report
                String reportResult = GreenDaoUtil.getReportResult(exampaper_id, answerid);
                // A null or empty stored string counts as no report, so the user gets the "no
                // data" toast and nothing is rendered.
                if (TextUtils.isEmpty(reportResult)) {
                    dialog.dismissDialog();
                    ToastUtils.showShort("暂无数据");
                } else {
                    LogUtil.e("reportCardBean", "===111");
                    getHttpData(reportResult);
                }
            }
        } else {
            report();
        }

    }

    private void report() {
        // The call is composed with the activity's lifecycle through RxLifecycleUtils before
        // subscribing.
        HttpClientManager.report(this, exampaper_id, answerid).compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new NetObserver<ReportDataBean>() {

                    @Override
                    public void onResponse(String msg, ReportDataBean data) {
                        super.onResponse(msg, data);
                        // The bean is rebuilt with flag "1" because getHttpData renders only when
                        // the flag equals "1". The stored JSON therefore has to carry that flag
                        // too.
                        ReportCardBean reportCardBean = new ReportCardBean();
                        reportCardBean.setData(data);
                        reportCardBean.setFlag("1");
                        reportCardBean.setMsg(msg);
                        String s = GsonUtils.toJson(reportCardBean);

                        getHttpData(s);
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        // A server-side error only closes the dialog: there is no message and no
                        // fallback to the stored report.
                        dialog.dismissDialog();
                    }

                    @Override
                    public void onNetError() {
                        // A network failure goes through requestError, which for type 0 tries the
                        // stored report before showing a toast.
                        requestError();
                    }

                });
    }

    @Override
    public void getHttpData(String responseResult) {
        // Any flag other than "1" skips all rendering and falls through to the final
        // dismissDialog.
        ReportCardBean reportCardBean = new Gson().fromJson(responseResult, ReportCardBean.class);
        if (TextUtils.equals(reportCardBean.getFlag(), "1")) {
            ReportDataBean data = reportCardBean.getData();
            // column is read once and compared with "65" both for each body row and for the
            // summary block.
            String column = reportCardBean.getData().getInfo().getColumn();
            List<BodysBean> bodysBeanList = data.getBodys();
            // With an empty body list the dialog closes here, but the summary below is still
            // filled in and the dialog is dismissed again at the end.
            if (bodysBeanList.size() == 0) {
                dialog.dismissDialog();
            } else {
                LogUtil.e("bodysBeanList", bodysBeanList.size() + "???");
                // Each body appends two children to llAdd, a header row and then its grid. llAdd
                // is never cleared, so each call adds to what is already there.
                for (int i = 0; i < bodysBeanList.size(); i++) {
                    BodysBean bodysBean = bodysBeanList.get(i);
                    String bodyname = bodysBean.getBodyname();
                    int q_percent = bodysBean.getQ_percent();
                    DailyReportAdapter reportAdapter = new DailyReportAdapter(this, bodysBeanList.get(i).getQ_list());
                    LinearLayout linearLayout = (LinearLayout) View.inflate(this, R.layout.report_cart_right_rate, null);
                    TextView textView = linearLayout.findViewById(R.id.correctRateTv);
                    // The per-body percentage and its label appear only when column is "65".
                    // Otherwise the label is hidden.
                    if (TextUtils.equals("65", column)) {
                        ((TextView) linearLayout.findViewById(R.id.q_percent)).setText(q_percent + "%");
                        textView.setVisibility(View.VISIBLE);
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                    ((TextView) linearLayout.findViewById(R.id.name)).setText(bodyname);
                    llAdd.addView(linearLayout);

                    RecyclerView recyclerView = new RecyclerView(this);
                    RelativeLayout relativeLayout = new RelativeLayout(this);
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The same params object is given
                    // to both the wrapper and the RecyclerView.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
                    relativeLayout.setLayoutParams(params);
                    recyclerView.setLayoutParams(params);
                    recyclerView.setPadding(0, 0, 0, 0);
                    // Seven items per row, so a body with 15 questions takes three rows of 7, 7
                    // and 1.
                    recyclerView.setLayoutManager(new GridLayoutManager(this, 7));
                    relativeLayout.addView(recyclerView);
                    recyclerView.setAdapter(reportAdapter);
                    llAdd.addView(relativeLayout);
                }
            }

            InfoBean info = data.getInfo();
            tvReportName.setText(examname);
            int correctRatePercent = 0;
            times = info.getTimes();
            // With right "7" and total "9" the result is round(700 / 9) = round(77.8) = 78. If
            // either string is empty the result stays 0, and a non-numeric string makes parseFloat
            // throw.
            if (!TextUtils.isEmpty(info.getRight()) && !TextUtils.isEmpty(info.getTotal())) {
                correctRatePercent = Math.round(Float.parseFloat(info.getRight()) * 100 / Float.parseFloat(info.getTotal()));
            }
            // The ring gets the complement of the percentage, so 78 correct sets it to 22.
            circleprogress.setValue(100 - correctRatePercent);
            // For column "65" the number is labelled "得分" and shown without "%", and
            // continue-practice and its divider are hidden. Otherwise the percentage is labelled
            // "正确率" and both are shown.
            if (TextUtils.equals("65", column)) {
                correctRateTv.setText("得分");
                llReset.setVisibility(View.GONE);
                lineView3.setVisibility(View.GONE);
                correctRate.setText(correctRatePercent + "");
            } else {
                correctRate.setText(correctRatePercent + "%");
                correctRateTv.setText("正确率");
                llReset.setVisibility(View.VISIBLE);
                lineView3.setVisibility(View.VISIBLE);
            }
            totalQuestonNum = info.getTotal();
            totalRightNum = info.getRight();
            if (!TextUtils.isEmpty(totalQuestonNum) && !TextUtils.isEmpty(totalRightNum)) {
                // The check compares text, so "10" against "10" disables wrong-answer parsing and
                // greys out its icon and label. If either count is empty the button keeps its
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
            // Connectivity is checked again at render time, whatever the source was. Online shows
            // times from the report info, and offline shows usetime.
            if (NetMonitorUtil.isNetworkConnected(this)) {
                tvReportContent.setText("共" + totalQuestonNum + "题  正确" + totalRightNum + "题   用时" + times);
            } else {
                tvReportContent.setText("共" + totalQuestonNum + "题  正确" + totalRightNum + "题   用时" + usetime);
            }

        }
        dialog.dismissDialog();
    }

    @Override
    public void requestError() {
        dialog.dismissDialog();
        // This duplicates the offline branch of initData, so a network failure on paper type 0
        // still shows the stored report if one exists.
        if (paper_type == 0) {
            String reportResult = GreenDaoUtil.getReportResult(exampaper_id, answerid);
            if (TextUtils.isEmpty(reportResult)) {
                ToastUtils.showShort("网络连接失败,请检查网络");

            } else {
                getHttpData(reportResult);
            }
        } else {
            ToastUtils.showShort("网络连接失败,请检查网络");

        }
    }

    @Override
    public void nologin(String message) {
        // A login problem only closes the dialog, and the screen stays empty.
        dialog.dismissDialog();

    }

    @OnClick(R.id.iv_head_back)
    public void onClick() {
        finish();
    }

    /**
     * The mode string "2" opens parsing for all questions and "1" for wrong answers only. Both
     * calls otherwise pass the same ids.
     */
    @OnClick({R.id.ll_all_parsing, R.id.ll_error_parse, R.id.ll_reset})
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_all_parsing://全部解析
                ExamParsingActivity.actionReportParse(this, paper_type, 0, answerid, exampaper_id, "2", usetime, examname);
                break;
            case R.id.ll_error_parse://错题解析
                ExamParsingActivity.actionReportParse(this, paper_type, 0, answerid, exampaper_id, "1", usetime, examname);
                break;
            case R.id.ll_reset: // 继续练习
                // Type 0 passes "examadapter" together with exampaper_id. Other types pass
                // answerid and call the overload that takes one argument fewer.
                if (paper_type == 0) {
                    DailyPracticeActivity.actionStart(this, paper_type, "examadapter", "", exampaper_id, examname, getCourseId(), getLessonId());
                } else {
                    DailyPracticeActivity.actionStart(this, paper_type, answerid, "", examname, getCourseId(), getLessonId());
                }
                finish();
                finish();
                break;
        }
    }

    /**
     * A missing or empty extra becomes "", so the practice screen never receives null. getCourseId
     * below follows the same rule.
     */
    private String getLessonId() {
        String mId;
        mId = getIntent().getStringExtra("lessonid");
        if (TextUtils.isEmpty(mId)) {
            mId = "";
        }
        return mId;
    }

    private String getCourseId() {
        String mId;
        mId = getIntent().getStringExtra("courseid");
        if (TextUtils.isEmpty(mId)) {
            mId = "";
        }
        return mId;
    }
}
