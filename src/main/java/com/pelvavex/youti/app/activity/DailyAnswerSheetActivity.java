/*
 * Shows the answer sheet of a paper as a six-column grid, lets the user jump back to a question,
 * and submits the answers. Picking a cell returns the launching intent with clickPosition under
 * result code 2000 and closes the screen. When intent_papertype is -2, the grid is built from a
 * DataWrongBean list in the intent and the submit button is hidden; otherwise the questions come
 * from DataSave.data. Submission builds a JSON answer string, caches it through GreenDaoUtil, then
 * either uploads it or, when offline, goes straight to ReportCardActivity.
 */
package com.pelvavex.youti.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelvavex.itc_wx.core.http.NetObserver;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.adapter.DailyAnswerSheetAdapter;
import com.pelvavex.youti.app.adapter.DailyAnswerSheetAdapter1;
import com.pelvavex.youti.app.bean.DataBean;
import com.pelvavex.youti.app.bean.DataWrongBean;
import com.pelvavex.youti.app.bean.SubmitDataBean;
import com.pelvavex.youti.app.db.entity.TableOfMyAnswerBean;
import com.pelvavex.youti.app.event.PaperRefreshEvent;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.pelvavex.youti.app.utils.DataSave;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.NetMonitorUtil;

import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName: DailyAnswerSheetActivity.java
 * @Description:答题卡
 */

public class DailyAnswerSheetActivity extends AppBaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.headRight)
    TextView headRight;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.rlSubmit)
    RelativeLayout rlSubmit;
    @BindView(R.id.tv_submit_content)
    TextView tvSubmitContent;
    @BindView(R.id.tv_part)
    TextView tvPart;

    //记录的答案
    private HashMap<String, String> hash_select_answers;
    private String exampaper_id;
    private String answerid, startTimeStr;
    private String examname;
    //数据
    private List<DataBean> data;
    private List<DataWrongBean> data1;
    /**
     * Elapsed time as minutes:seconds. setSubmitData splits it on the colon and parses both
     * halves, so it must keep exactly that shape.
     */
    private String usetime = "00:00";// 使用的时间 分:秒
    private MyProgressDialog dialog;
    private int paper_type;
    private String examFrom;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_daily_answer_sheet;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        dialog = new MyProgressDialog(this);
        Intent intent = getIntent();
        // Defaults to -1 when the extra is absent; only -2 switches to the DataWrongBean sheet.
        paper_type = intent.getIntExtra("intent_papertype", -1);
        if (paper_type == -2) {
            hash_select_answers = (HashMap<String, String>) intent.getSerializableExtra("hash_select_answers");
            data1 = (List<DataWrongBean>) intent.getSerializableExtra("data");
            examname = intent.getStringExtra("examname");
            tvTitle.setText(examname);
            int size = intent.getIntExtra("size", 0);
            DailyAnswerSheetAdapter1 adapter = new DailyAnswerSheetAdapter1(this, size, hash_select_answers, data1);
            recycleView.setLayoutManager(new GridLayoutManager(this, 6));
            recycleView.setAdapter(adapter);
            // The original launching intent is reused as the result, so every extra it carried
            // goes back to the caller along with clickPosition.
            adapter.setOnItemClickListener(position -> {
                intent.putExtra("clickPosition", position);
                setResult(2000, intent);
                finish();
            });
            headRight.setVisibility(View.GONE);//隐藏右上角交卷按钮
            // Guarded so that a failure reading the list only leaves tvPart unchanged instead of
            // ending the activity.
            try {
                if (data1.size() != 0) {
                    tvPart.setText(data1.get(0).getWrongtopic_papername());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            examname = intent.getStringExtra("examname");
            answerid = intent.getStringExtra("answerid");
            exampaper_id = intent.getStringExtra("exampaper_id");
            examFrom = intent.getStringExtra("examFrom");
            usetime = getIntent().getStringExtra("usetime");
            // In this mode the keys are matched in setSubmitData against
            // paperid_model_questionid_currentnum built from each question.
            hash_select_answers = (HashMap<String, String>) intent.getSerializableExtra("hash_select_answers");
            int size = intent.getIntExtra("size", 0);
            // The question list comes from the shared static DataSave.data, not from the intent.
            // It must be non-empty, because its first entry supplies the part title below.
            data = DataSave.data;
            startTimeStr = intent.getStringExtra("startTimeStr");

            tvTitle.setText(examname);
            DailyAnswerSheetAdapter adapter = new DailyAnswerSheetAdapter(this, size, hash_select_answers, data);
            recycleView.setLayoutManager(new GridLayoutManager(this, 6));
            recycleView.setAdapter(adapter);
            adapter.setOnItemClickListener(position -> {
                intent.putExtra("clickPosition", position);
                setResult(2000, intent);
                finish();
            });
            tvPart.setText(data.get(0).getExampaper_papername());
        }
    }

    @OnClick({R.id.headBack, R.id.headRight, R.id.tv_cancle_submit, R.id.tv_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.headRight:
                showSubmitDialog();
                break;
            case R.id.tv_cancle_submit:
                rlSubmit.setVisibility(View.GONE);
                // setStatusBarColor exists from API 21 on, so older devices keep their bar
                // unchanged. Closing the overlay restores the white bar that showSubmitDialog
                // darkened.
                if (Build.VERSION.SDK_INT >= 21) {//21+ 修改状态栏颜色
                    getWindow().setStatusBarColor(Color.WHITE);
                }
                break;
            case R.id.tv_submit:
                rlSubmit.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= 21) {//21+ 修改状态栏颜色
                    getWindow().setStatusBarColor(Color.WHITE);
                }
                setSubmitData();
                break;
        }
    }

    private void showSubmitDialog() {
        if (Build.VERSION.SDK_INT >= 21) {//21+ 修改状态栏颜色
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.color_700));
        }
        rlSubmit.setVisibility(View.VISIBLE);
        // Compares the answered count with the question count. With 10 questions and 8 answers,
        // the second prompt, which warns about unanswered questions, is shown.
        if (hash_select_answers.size() == data.size()) {
            tvSubmitContent.setText("立即交卷？");
        } else {
            tvSubmitContent.setText("还有试题未做，是否交卷？");
        }
    }

    //提交试卷:本地缓存
    private void setSubmitData() {
        LogUtil.e("setSubmitData", "===22");
        //有网络联个网,没网络存到缓存里
        StringBuilder stringBuilder = new StringBuilder();
        // The dialog is dismissed on every path: by submitExampaperSuccess when offline or on
        // success, and by onError and onNetError.
        dialog.showDialog();
        FormBody.Builder builder = new FormBody.Builder();

        builder.add("exampaper_id", exampaper_id);
        String[] arrays = usetime.split(":");
        // For usetime "12:34" this gives 12 * 60 + 34 = 754 seconds, sent as times.
        int itime = Integer.parseInt(arrays[0]) * 60 + Integer.parseInt(arrays[1]);
        builder.add("times", itime + "");

        // Hand-built JSON object that maps each question key to its answer, with an empty string
        // for an unanswered question, e.g. {"p_1_q1_1":"A","p_1_q2_2":""}. The closing brace is
        // appended after the last entry.
        stringBuilder.append("{");
        for (int i = 0; i < data.size(); i++) {
            String exampaper_paperid = data.get(i).getExampaper_paperid();
            String exampaper_model = data.get(i).getExampaper_model();
            String exampaper_questionid = data.get(i).getExampaper_questionid();
            String exampaper_currentnum = data.get(i).getExampaper_currentnum();
            String answer = hash_select_answers.get(exampaper_paperid + "_" + exampaper_model + "_" + exampaper_questionid + "_" + exampaper_currentnum);
            if (TextUtils.isEmpty(answer)) {
                answer = "";
            }
            stringBuilder.append("\"" + exampaper_paperid + "_" + exampaper_model + "_" + exampaper_questionid + "_" + exampaper_currentnum + "\":" + "\"" + answer + "\"");
            if (i == data.size() - 1) {
                stringBuilder.append("}");
            } else {
                stringBuilder.append(",");
            }
        }
        //缓存
        setAnswerRecordToSqlite(stringBuilder.toString(), "0");
        // The record is cached with commit_complete 0 before any upload. Offline, the user goes to
        // the report card with that unsent record and its local answerid.
        if (!NetMonitorUtil.isNetworkConnected(this)) {
            //离线缓存上传答案 正常流程答案
            submitExampaperSuccess(exampaper_id, answerid);
        } else {
            builder.add("parameters", stringBuilder.toString());
            builder.add("status", "0");
            // setAnswerRecordToSqlite has already run and fills answerid when it was empty, so the
            // locally generated id is the one sent here.
            if (TextUtils.isEmpty(answerid)) {
                builder.add("answerid", "");
            } else {
                builder.add("answerid", answerid);
            }
            builder.add("paper_type", paper_type + "");
            builder.add("starttime", startTimeStr);

            addOccParams(builder);

            // bindToLifecycle ties the request to this activity's lifecycle.
            HttpClientManager.submitAnswer(this, builder).compose(RxLifecycleUtils.bindToLifecycle(this)).subscribe(new NetObserver<SubmitDataBean>() {
                @Override
                public void onResponse(String msg, SubmitDataBean data) {
                    super.onResponse(msg, data);
                    // Only launches that supplied examFrom cause a PaperRefreshEvent to be posted.
                    if (!TextUtils.isEmpty(examFrom)) {
                        EventBus.getDefault().post(new PaperRefreshEvent(true));
                    }
                    submitExampaperSuccess(data.getExampaper_id() + "", data.getAnswerid() + "");
                    // The server's answerid replaces the local one, and the cache is written again
                    // with commit_complete 1 under that id.
                    answerid = data.getAnswerid() + "";
                    setAnswerRecordToSqlite(stringBuilder.toString(), "1");//答案成功 并且就用 新创建的answerid，所以无需创建新的
                    dialog.dismissDialog();
                }

                @Override
                public void onError(int errCode, String msg) {
                    ToastUtils.showShort("交卷失败");
                    dialog.dismissDialog();
                }

                @Override
                public void onNetError() {
                    ToastUtils.showShort("交卷失败,请先连接网络");
                    dialog.dismissDialog();
                }
            });


        }
    }

    /**
     * Writes the answer JSON through GreenDaoUtil.insertOrUpdataMyAnswerdata. status is always 0,
     * and commit_complete carries the upload state.
     */
    private void setAnswerRecordToSqlite(String toString, String commit_complete) {
        TableOfMyAnswerBean bean = new TableOfMyAnswerBean();
        bean.setParameters(toString);
        bean.setExampaper_id(exampaper_id);
        bean.setStatus("0");
        // Assigns the field, not just the record, so later calls and the report screen reuse the
        // same generated id.
        if (TextUtils.isEmpty(answerid)) {//没保存过答案
            answerid = "answerid" + System.currentTimeMillis();
        }
        bean.setAnswer_id(answerid);
        bean.setPaper_type(paper_type + "");
        bean.setStarttime(startTimeStr);
        bean.setCommit_complete(commit_complete);//0 未提交成功 1 提交成功
        GreenDaoUtil.insertOrUpdataMyAnswerdata(bean);
    }

    /**
     * Uses the ids passed in rather than the fields, so after an upload the server's exampaper_id
     * and answerid go to the report.
     */
    private void submitExampaperSuccess(String exampaper_id, String answerid) {
        ToastUtils.showShort("交卷成功");
        dialog.dismissDialog();
        Intent intent = new Intent(this, ReportCardActivity.class);
        intent.putExtra("exampaper_id", exampaper_id);
        intent.putExtra("answerid", answerid);
        intent.putExtra("examname", examname);
        intent.putExtra("usetime", usetime);
        intent.putExtra("intent_papertype", paper_type);
        addOccParams(intent);
        // finishToActivity with true closes every activity down to and including
        // DailyPracticeActivity before the report opens.
        ActivityUtils.finishToActivity(DailyPracticeActivity.class, true);
        startActivity(intent);
    }

    /**
     * 添加采集参数 class request params
     *
     * @param builder
     */
    private void addOccParams(FormBody.Builder builder) {
        // Course and lesson ids are added only as a pair; if either extra is missing or empty,
        // nothing is added.
        String courseid = getIntent().getStringExtra("courseid");
        String lessonid = getIntent().getStringExtra("lessonid");
        if (!TextUtils.isEmpty(courseid) && !TextUtils.isEmpty(lessonid)) {
            builder.add("course_id", courseid);
            builder.add("lessonid", lessonid);
            builder.add("client_type", "3");
        }
    }

    /**
     * Same pair rule as the form version, forwarding the ids to the report screen.
     */
    private void addOccParams(Intent intent) {
        String courseid = getIntent().getStringExtra("courseid");
        String lessonid = getIntent().getStringExtra("lessonid");
        if (!TextUtils.isEmpty(courseid) && !TextUtils.isEmpty(lessonid)) {

            intent.putExtra("courseid", courseid);
            intent.putExtra("lessonid", lessonid);
        }
    }
}
