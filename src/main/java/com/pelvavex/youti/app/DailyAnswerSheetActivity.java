/*
 * Answer sheet screen: shows a six-column grid of a paper's questions with the answers chosen so
 * far, and lets the user jump back to a question or hand in the paper. All inputs arrive in the
 * launching intent, and picking a cell returns its position to the caller with result code 2000.
 * Handing in builds a JSON string of every answer and saves it locally first. When offline it then
 * treats the paper as submitted; otherwise it posts the answers and, once the server accepts them,
 * saves them again under the returned answer id. Both success paths open the report card and close
 * this screen and the tracked daily screens.
 */
package com.pelvavex.youti.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.youti.app.adapter.DailyAnswerSheetAdapter;
import com.pelvavex.youti.app.adapter.DailyAnswerSheetAdapter1;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.DataBean;
import com.pelvavex.youti.app.bean.DataWrongBean;
import com.pelvavex.youti.app.bean.SubmitDataBean;
import com.pelvavex.youti.app.bean.SubmitExamBean;
import com.pelvavex.youti.app.bean.TableOfMyAnswerBean;
import com.pelvavex.youti.app.event.PaperRefreshEvent;
import com.pelvavex.youti.app.utils.ActivityCollector;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.NetMonitorUtil;
import com.pelvavex.youti.app.utils.OkhttpUtil;
import com.pelvavex.youti.app.utils.ToastUtil;
import com.pelvavex.youti.app.view.MyProgressDialog;

import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

public class DailyAnswerSheetActivity extends BaseActivity {

    @BindView(R.id.headRight)
    TextView headRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_part)
    TextView tvPart;
    @BindView(R.id.tv_submit_content)
    TextView tvSubmitContent;
    @BindView(R.id.rlSubmit)
    RelativeLayout rlSubmit;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    /**
     * Set only for normal papers; when it is non-empty, a successful submission posts a
     * PaperRefreshEvent.
     */
    private String examFrom;
    /**
     * Question list for normal papers; it stays null in the paper type -2 branch, which uses data1
     * instead.
     */
    private List<DataBean> data;
    private List<DataWrongBean> data1;
    /**
     * Maps a question key of the form partId_model_questionid_currentnum to the chosen answer.
     */
    private HashMap<String, String> hash_select_answers;
    private MyProgressDialog dialog;
    private String examname;
    private String answerid;
    private String exampaper_id;
    /**
     * Defaults to 0 but is overwritten from the intent for normal papers.
     */
    private String usetime="0";
    /**
     * Read from intent_papertype, with -1 when the extra is absent; -2 selects the wrong-question
     * layout.
     */
    private int paper_type;
    private String startTimeStr;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_daily_answer_sheet;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        dialog=new MyProgressDialog(this);
        Intent intent = getIntent();
        paper_type = intent.getIntExtra("intent_papertype", -1);

        // Type -2 is view-only: it uses the wrong-question adapter, leaves the title unset and
        // hides the hand-in button, so showSubmitDialog, which reads data, cannot be reached here.
        if(paper_type==-2){
            hash_select_answers = (HashMap<String, String>)intent.getSerializableExtra("hash_select_answers");
            data1 = (List<DataWrongBean>)intent.getSerializableExtra("data");
            examname = intent.getStringExtra("examname");
            int size = intent.getIntExtra("size", 0);
            DailyAnswerSheetAdapter1 adapter = new DailyAnswerSheetAdapter1(this, size, hash_select_answers, data1);
            recycleView.setLayoutManager(new GridLayoutManager(this,6));
            recycleView.setAdapter(adapter);
            adapter.setOnItemClickListener(new DailyAnswerSheetAdapter1.OnItemClick() {
                @Override
                public void onPositionClick(int position) {
                    // The launching intent is reused as the result, so the caller gets its own
                    // extras back plus clickPosition.
                    intent.putExtra("clickPosition",position);
                    setResult(2000,intent);
                    finish();
                }
            });
            headRight.setVisibility(View.GONE);
        }else{
            examname = intent.getStringExtra("examname");
            answerid = intent.getStringExtra("answerid");
            exampaper_id = intent.getStringExtra("exampaper_id");
            examFrom = intent.getStringExtra("examFrom");
            usetime = getIntent().getStringExtra("usetime");
            hash_select_answers = (HashMap<String, String>)intent.getSerializableExtra("hash_select_answers");
            int size = intent.getIntExtra("size", 0);
            data = (List<DataBean>)intent.getSerializableExtra("data");
            startTimeStr = intent.getStringExtra("startTimeStr");
            tvTitle.setText(examname);
            DailyAnswerSheetAdapter adapter = new DailyAnswerSheetAdapter(this, size, hash_select_answers, data);
            recycleView.setLayoutManager(new GridLayoutManager(this,6));
            recycleView.setAdapter(adapter);
            adapter.setOnItemClickListener(new DailyAnswerSheetAdapter.OnItemClick() {
                @Override
                public void onPositionClick(int position) {
                    intent.putExtra("clickPosition",position);
                    setResult(2000,intent);
                    finish();
                }
            });
        }
        // Only the first question's paper name is shown, and only when the normal branch filled
        // data.
        if(data != null){
            tvPart.setText(data.get(0).getExampaper_papername());
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.headBack, R.id.headRight, R.id.tv_cancle_submit
            , R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.headRight:
                showSubmitDialog();
                break;
            case R.id.tv_cancle_submit:
                // Closing the prompt sets the status bar back to white, undoing the dark colour
                // that showSubmitDialog set.
                rlSubmit.setVisibility(View.GONE);
                getWindow().setStatusBarColor(Color.WHITE);
                break;
            case R.id.tv_submit:
                rlSubmit.setVisibility(View.GONE);
                getWindow().setStatusBarColor(Color.WHITE);
                setSubmitData();
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void showSubmitDialog() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.color_700));
        rlSubmit.setVisibility(View.VISIBLE);
        // Compares the count of answered keys with the count of questions: for 20 questions with
        // 18 answers, the prompt warns that some are still undone.
        if(hash_select_answers.size()== data.size()){
            tvSubmitContent.setText("立即交卷？");
        }else {
            tvSubmitContent.setText("还有试题未做，是否交卷？");
        }


    }

    private void setSubmitData() {
        LogUtil.e("setSubmitData", "===22");
        // Builds the parameters string by hand. A question with paper id 3, model 1, question id
        // 12 and number 5 answered A gives the entry "3_1_12_5":"A"; entries are comma separated,
        // and the last one closes the brace.
        StringBuilder stringBuilder=new StringBuilder();
        dialog.showDialog();
        FormBody.Builder builder_submit=new FormBody.Builder();
        builder_submit.add("exampaper_id",exampaper_id);
        builder_submit.add("times",usetime);
        stringBuilder.append("{");
        for (int i = 0; i < data.size(); i++) {
            String partId = data.get(i).getExampaper_paperid();
            String model = data.get(i).getExampaper_model();
            String questionid = data.get(i).getExampaper_questionid();
            String currentnum = data.get(i).getExampaper_currentnum();
            String answer = hash_select_answers.get(partId+"_"+model+"_"+questionid+"_"+currentnum);
            // Unanswered questions are still sent, with an empty answer.
            if(TextUtils.isEmpty(answer)){
                answer = "";
            }
            stringBuilder.append("\""+partId+"_"+model+"_"+questionid+"_"+currentnum+"\":\""+answer+"\"");
            if(i != data.size()-1){
                stringBuilder.append(",");
            }else {
                stringBuilder.append("}");
            }
        }
        // Saved with commit_complete 0 before any network call, so the answers persist even if the
        // request never finishes; this call also gives answerid a local value when it was empty.
        setAnswerRecordToSqlite(stringBuilder.toString(), "0");
        // When offline, the paper is reported as submitted at once, and only the local record
        // holds the answers.
        if(!NetMonitorUtil.isNetworkConnected(this)){
            submitExampaperSuccess(exampaper_id, answerid);
        }else {
            builder_submit.add("parameters",stringBuilder.toString());
            builder_submit.add("status","0");
            if(TextUtils.isEmpty(answerid)){
                builder_submit.add("answerid","");
            }else {
                builder_submit.add("answerid",answerid);
            }
            builder_submit.add("paper_type",""+paper_type);
            builder_submit.add("starttime",startTimeStr);
            OkhttpUtil.postDataHttp(builder_submit, "https://m.tiku.example/problemsApp/SubmitAnswer", this, new BaseIF() {
                @Override
                public void getHttpData(String responseResult) {
                    LogUtil.e("DailySubmitrResponseResult",responseResult);
                    Gson gson=new Gson();
                    SubmitExamBean submitExamBean = gson.fromJson(responseResult, SubmitExamBean.class);

                    // On acceptance the report card opens with the server's ids, and then the
                    // local row is saved again as complete under the server's answer id.
                    if(submitExamBean.getFlag().equals("1")){
                        if(!TextUtils.isEmpty(examFrom)){
                            EventBus.getDefault().post(new PaperRefreshEvent(true));
                        }
                        SubmitDataBean data = submitExamBean.getData();
                        submitExampaperSuccess(data.getExampaper_id()+"", data.getAnswerid()+"");
                        answerid=data.getAnswerid()+"";
                        setAnswerRecordToSqlite(stringBuilder.toString(), "1");
                    }else {
                        ToastUtil toastUtil=new ToastUtil(DailyAnswerSheetActivity.this,"交卷失败");
                    }
                    // The dialog is dismissed on every branch of the response, including after
                    // submitExampaperSuccess has already dismissed it.
                    dialog.dismissDialog();
                }

                @Override
                public void requestError() {
                    dialog.dismissDialog();
                    ToastUtil toastUtil=new ToastUtil(DailyAnswerSheetActivity.this,"交卷失败,清先连接网络");
                }

                @Override
                public void nologin(String s) {
                    dialog.dismissDialog();
                    ToastUtil toastUtil=new ToastUtil(DailyAnswerSheetActivity.this,"请先登录");
                }
            });
        }

    }

    private void setAnswerRecordToSqlite(String parameters,String status){
        TableOfMyAnswerBean myAnswerBean =new TableOfMyAnswerBean();
        myAnswerBean.setParameters(parameters);
        myAnswerBean.setExampaper_id(exampaper_id);
        myAnswerBean.setStatus("0");
        if(TextUtils.isEmpty(answerid)){
            // A local id is built from the text answerid followed by the millisecond clock, and
            // kept in the field so later saves from this screen reuse it.
            answerid = "answerid"+System.currentTimeMillis();
        }
        myAnswerBean.setAnswer_id(answerid);
        myAnswerBean.setPaper_type(""+paper_type);
        myAnswerBean.setStarttime(startTimeStr);
        myAnswerBean.setCommit_complete(status);
        GreenDaoUtil.insertOrUpdataMyAnswerdata(myAnswerBean);
    }

    /**
     * Takes the ids to pass on as arguments because the online path uses the server's values and
     * the offline path uses the local ones.
     */
    private void submitExampaperSuccess(String exampaper_id, String answerid1){
        ToastUtil toastUtil=new ToastUtil(this,"交卷成功");
        dialog.dismissDialog();
        Intent intentReportCard=new Intent(DailyAnswerSheetActivity.this, ReportCardActivity.class);
        intentReportCard.putExtra("exampaper_id",exampaper_id);
        intentReportCard.putExtra("answerid",answerid1);
        intentReportCard.putExtra("examname",examname);
        intentReportCard.putExtra("usetime",usetime);
        intentReportCard.putExtra("intent_papertype",paper_type);
        startActivity(intentReportCard);
        finish();
        // After finishing itself, it also closes every tracked daily activity that is not already
        // finishing, so the paper screens do not remain behind the report card.
        for (Activity client_activity:ActivityCollector.dailyActivities){
            if(!client_activity.isFinishing()){
                client_activity.finish();
            }
        }
    }
}
