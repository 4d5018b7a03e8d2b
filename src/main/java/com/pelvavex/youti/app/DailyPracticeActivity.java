/*
 * Runs a timed practice session over a list of exam questions. loadData chooses a server request
 * from the intent's paper type, or for paper type 0 while offline uses a paper JSON stored
 * locally. getHttpData parses that response into DataBean questions, builds one fragment per
 * supported question model and pages through them in a ViewPager. Chosen answers live in
 * hash_select_answers, keyed by paper id, model, question id and current number joined with
 * underscores; the fragments receive that map, and the quit, submit, answer-sheet and collect
 * paths read it back to build the request parameters. A Handler ticks the elapsed seconds, and
 * three overlay layouts act as in-page dialogs for quitting, submitting and a resume reminder.
 */
package com.pelvavex.youti.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.youti.app.base.BaseFragment;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.CollectBean;
import com.pelvavex.youti.app.bean.DailyPracticeBean;
import com.pelvavex.youti.app.bean.DataBean;
import com.pelvavex.youti.app.bean.DataOutBean;
import com.pelvavex.youti.app.bean.SubmitDataBean;
import com.pelvavex.youti.app.bean.SubmitExamBean;
import com.pelvavex.youti.app.bean.TableOfExampaperData;
import com.pelvavex.youti.app.bean.TableOfMyAnswerBean;
import com.pelvavex.youti.app.event.PaperRefreshEvent;
import com.pelvavex.youti.app.event.ShortAnswerEvent;
import com.pelvavex.youti.app.event.StoreExampapaerDataEvent;
import com.pelvavex.youti.app.event.SubmitEvent;
import com.pelvavex.youti.app.fragment.MultipleChoiceFragment;
import com.pelvavex.youti.app.fragment.OpinionFragment;
import com.pelvavex.youti.app.fragment.ShortAnswerFragment;
import com.pelvavex.youti.app.fragment.SingleChoiceFragment;
import com.pelvavex.youti.app.utils.ActivityCollector;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.NetMonitorUtil;
import com.pelvavex.youti.app.utils.OkhttpUtil;
import com.pelvavex.youti.app.utils.ToastUtil;
import com.pelvavex.youti.app.view.MyProgressDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also serves as its own BaseIF, so every request started from loadData reports back through
 * getHttpData, requestError or nologin below.
 */
public class DailyPracticeActivity extends BaseActivity implements BaseIF {
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_exampaper_num)
    TextView tvExampaperNum;
    @BindView(R.id.rlSubmit)
    RelativeLayout rlSubmit;
    @BindView(R.id.tv_submit_content)
    TextView tvSubmitContent;
    @BindView(R.id.rlOrder)
    RelativeLayout rlOrder;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.rl_remind)
    RelativeLayout rlRemind;

    /**
     * Filled in getHttpData with one fragment per question whose model is "1", "2", "4" or "6";
     * questions with any other model get no fragment, so this list can be shorter than data.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    /**
     * Selects the request branch in loadData: 0, 1 or 2. It defaults to -1 when the extra is
     * absent, and any other value sends no request.
     */
    private int paper_type;
    /**
     * Questions in page order. They are set only by a successful getHttpData, and most click
     * handlers index into them, so those handlers depend on that response having arrived.
     */
    private List<DataBean> data;
    /**
     * Wrapper of the parsed response that carries paper info, saved answers and the ids of
     * collected questions; it is also handed to every question fragment.
     */
    private DataOutBean dataOutBean;

    /**
     * Runs the per-second timer and the reminder-hiding task on the main thread; it is nulled in
     * onDestroy after the timer is removed.
     */
    private Handler handler = new Handler();
    /**
     * Answers keyed as partId_model_questionid_currentnum. An empty value means the page was
     * visited but not answered, because onPageSelected inserts "" for every page it shows.
     */
    private HashMap<String, String> hash_select_answers = new HashMap<>();
    /**
     * Question id mapped to itself when collected, or to "" after it has been uncollected; a
     * non-empty value is the only test for "collected".
     */
    private HashMap<String, String> hash_collects = new HashMap<>();

    /**
     * isLastPage and isFirstPage are updated in onPageSelected, and isDragPage in
     * onPageScrollStateChanged; onPageScrolled combines them to detect a drag past either end.
     */
    private boolean isLastPage = false;
    private boolean isFirstPage = false;
    private boolean isDragPage = false;
    /**
     * Gates the submit overlay that opens when the user drags past the last page.
     */
    private boolean canJumpPage = true;
    /**
     * Index of the page currently shown; the collect and error-feedback buttons act on data at
     * this index.
     */
    private int selectPosition;
    /**
     * Highest page index ever selected. The quit path pads answer keys for indices below it so
     * that skipped pages are sent as empty answers.
     */
    private int maxPosition;
    private MyProgressDialog dialog;
    /**
     * Answer id sent with requests; a value of "0" is cleared to "" in the online paper-type-0
     * branch.
     */
    private String answerid = "";
    private String exampaperid = "";
    /**
     * Read from the intent in setSubmitData and used only for the offline report lookup and the
     * report screen.
     */
    private String answerId = "";
    /**
     * When non-empty, paper-type-0 answers are also written to the local answer table, and
     * successful submissions post a PaperRefreshEvent.
     */
    private String examFrom;
    private String exampapername = "";
    /**
     * True when the loaded response carried saved answers. The answer sheet then receives
     * answerid; otherwise it receives "".
     */
    private boolean isContinue;
    /**
     * Elapsed seconds, advanced by runnable and restored from the server's "times" value when
     * resuming; formatted through getTimeFromInt.
     */
    public int second;

    /**
     * Hides the resume reminder; getHttpData posts it 3 seconds after showing the reminder, and
     * the restart button removes it early.
     */
    private Runnable remindRunnable = new Runnable() {
        @Override
        public void run() {
            rlRemind.setVisibility(View.GONE);
        }
    };

    /**
     * Launches without examFrom, so the local answer records and refresh events tied to examFrom
     * are skipped for this session.
     */
    public static void actionStart(Context context, int paper_type, String answer_id, String exampaper_id, String exampaper_name) {
        Intent intent = new Intent(context, DailyPracticeActivity.class);
        intent.putExtra("intent_papertype", paper_type);
        intent.putExtra("answerid", answer_id);
        intent.putExtra("exampaperid", exampaper_id);
        intent.putExtra("exampapername", exampaper_name);
        context.startActivity(intent);
    }

    /**
     * 增加examFrom
     *
     * @param paper_type  类型
     * @param answer_id   答案
     */
    public static void actionStart(Context context, int paper_type, String examFrom, String answer_id, String exampaper_id, String exampaper_name) {
        // Same extras as the other actionStart plus examFrom, which turns on the local answer
        // storage for paper type 0.
        Intent intent = new Intent(context, DailyPracticeActivity.class);
        intent.putExtra("intent_papertype", paper_type);
        intent.putExtra("examFrom", examFrom);
        intent.putExtra("answerid", answer_id);
        intent.putExtra("exampaperid", exampaper_id);
        intent.putExtra("exampapername", exampaper_name);
        context.startActivity(intent);
    }

    /**
     * Carries id, pid, ty and num instead of an answer id. With paper type 1 and no answerid
     * extra, loadData posts these four values to CreateSprcialPaper, sending pid under the name
     * pid_id.
     */
    public static void actionStartChouti(Context context, int paper_type, String id, String pid, String ty, String num, String exampaper_name) {
        Intent intent = new Intent(context, DailyPracticeActivity.class);
        intent.putExtra("intent_papertype", paper_type);
        intent.putExtra("id", id);
        intent.putExtra("pid", pid);
        intent.putExtra("ty", ty);
        intent.putExtra("num", num);
        intent.putExtra("exampapername", exampaper_name);
        context.startActivity(intent);
    }

    /**
     * Layout that holds the pager, the timer, the counter and the three overlays bound above.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_daily_practice;
    }


    /**
     * Sets the status bar style and shows the paper name from the intent as the title; the
     * questions themselves arrive later through loadData.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {


        if (Build.VERSION.SDK_INT >= 21) {
            //需要要在Android5 以上设置 Flag
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            // setSystemUiVisibility replaces all flags with this single one, so dark status icons
            // draw over the white status bar that the overlays restore when closed.
            decorView.setSystemUiVisibility(option);
        }
        exampapername = getIntent().getStringExtra("exampapername");
        tvHeadTitle.setText(exampapername);

    }

    /**
     * Registers this activity in ActivityCollector, shows the loading dialog and starts exactly
     * one load for paper types 0, 1 and 2. Each branch either posts a form with this activity as
     * callback or hands stored JSON directly to getHttpData, and that method dismisses the dialog.
     */
    @Override
    protected void loadData() {
        LogUtil.e("DailyActivity=====", "loadData");
        super.loadData();

        Intent intent = getIntent();
        // Every branch below depends on this value, so it must be read before the switch.
        paper_type = intent.getIntExtra("intent_papertype", -1);

        // Appended here; both the header back button and the system back key remove index 0 of
        // this shared list, which is the oldest entry and not necessarily this activity.
        ActivityCollector.dailyActivities.add(this);

        dialog = new MyProgressDialog(this, "正在加载中...");
        dialog.showDialog();
        switch (paper_type) {
            case 0:
                examFrom = intent.getStringExtra("examFrom");
                // Paper type 0 with a network connection always requests the paper structure from
                // the server, even if a local copy exists.
                boolean network = OkhttpUtil.GetNetworkState(this);
                if (network) {
                    //走网络
                    answerid = intent.getStringExtra("answerid");
                    // "0" means no saved attempt, so it is sent as an empty answer_id.
                    if (TextUtils.equals("0", answerid)) {
                        answerid = "";
                    }
                    // Only this branch sets the field paper_exampaperid.
                    paper_exampaperid = intent.getStringExtra("exampaperid");
                    FormBody.Builder paper_builder = new FormBody.Builder();
                    paper_builder.add("exampaper_id", paper_exampaperid);
                    paper_builder.add("answer_id", answerid);
                    /**走网络请求试卷结构数据*/
                    OkhttpUtil.postDataHttp(paper_builder, "http://m.quizbank.example/problemsApp/PaperInfo", this, this);
                } else {
                    //走本地数据库
                    TableOfExampaperData tableOfExampaperData = GreenDaoUtil.getExampaperdata(getIntent().getStringExtra("exampaperid"));
                    // Both lookups use the same id. The null check uses this result, and the
                    // stored JSON is read from the first lookup and parsed by getHttpData exactly
                    // like a server response.
                    TableOfExampaperData exampaperdata = GreenDaoUtil.getExampaperdata(getIntent().getStringExtra("exampaperid"));
                    if (exampaperdata == null) {
                        //数据库里没有这条试卷的内容就走网络
                        String answerid = intent.getStringExtra("answerid");
                        String exampaper_id = intent.getStringExtra("exampaperid");
                        FormBody.Builder builder = new FormBody.Builder();
                        builder.add("answer_id", answerid);
                        builder.add("exampaper_id", exampaper_id);
                        /**走网络请求试卷结构数据*/
                        OkhttpUtil.postDataHttp(builder, "http://m.quizbank.example/problemsApp/PaperInfo", this, this);
                    } else {
                        String response = tableOfExampaperData.getJsenoftheexampaperbean();
                        getHttpData(response);
                    }
                }

                break;
            case 1:
                // Paper type 1 either reopens an existing attempt through reanswer, when an
                // answerid extra exists, or builds a new paper from the actionStartChouti extras.
                if (intent.getExtras().containsKey("answerid")) {
                    answerid = intent.getStringExtra("answerid");
                    FormBody.Builder builder = new FormBody.Builder();
                    builder.add("answerid", answerid);
                    // exampaper_id is optional for reanswer and is added only when the extra key
                    // is present.
                    if (intent.getExtras().containsKey("exampaperid")) {
                        String exampaperid = intent.getExtras().getString("exampaperid");
                        builder.add("exampaper_id", exampaperid);
                    }
                    OkhttpUtil.postDataHttp(builder, "http://m.quizbank.example/problemsApp/reanswer", this, this);
                } else {
                    String id = intent.getStringExtra("id");
                    String pid_id = intent.getStringExtra("pid");
                    String ty = intent.getStringExtra("ty");
                    String num = intent.getStringExtra("num");

                    FormBody.Builder builder = new FormBody.Builder();
                    builder.add("id", id);
                    builder.add("pid_id", pid_id);
                    builder.add("ty", ty);
                    builder.add("num", num);
                    OkhttpUtil.postDataHttp(builder, "http://m.quizbank.example/problemsApp/CreateSprcialPaper", this, this);
                }
                break;
            case 2:
                // Paper type 2 with no answer id requests a fresh daily practice with an empty
                // form; with an answer id it reopens that attempt through reanswer.
                answerid = intent.getStringExtra("answerid");
                if (TextUtils.isEmpty(answerid)) {
                    FormBody.Builder builder = new FormBody.Builder();
                    OkhttpUtil.postDataHttp(builder, "http://m.quizbank.example/problemsApp/dailyPractice", this, this);
                } else {
                    FormBody.Builder builder = new FormBody.Builder();
                    builder.add("answerid", answerid);
                    String exampaperid = intent.getExtras().getString("exampaperid");
                    // Unlike the type-1 branch, this one checks the value rather than the key, so
                    // an empty exampaperid extra is not sent.
                    if (!TextUtils.isEmpty(exampaperid)) {
                        builder.add("exampaper_id", exampaperid);
                    }
                    OkhttpUtil.postDataHttp(builder, "http://m.quizbank.example/problemsApp/reanswer", this, this);
                }
                break;
        }

    }

    /**
     * Paper id read in the online paper-type-0 branch of loadData.
     */
    private String paper_exampaperid;

    /**
     * setStatusBarColor needs API 21. Each overlay darkens the status bar to color_700 while
     * visible, and closing it restores white.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.iv_head_back, R.id.tv_restart, R.id.iv_collect, R.id.iv_head_submit_error,
            R.id.iv_submit_exam, R.id.iv_next, R.id.tv_cancle, R.id.tv_quiet, R.id.tv_cancle_submit, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            // Mirrors onBackPressed: it removes the first ActivityCollector entry and then either
            // closes an open submit overlay or opens the quit overlay, without finishing.
            case R.id.iv_head_back://练习模式返回键,弹出放弃练习或继续练习的上拉框
                if (ActivityCollector.dailyActivities.size() > 0) {
                    ActivityCollector.dailyActivities.remove(0);
                }

                if (rlSubmit.getVisibility() == View.VISIBLE) {
                    rlSubmit.setVisibility(View.GONE);
                    getWindow().setStatusBarColor(Color.WHITE);
                } else {
                    rlOrder.setVisibility(View.VISIBLE);
                    getWindow().setStatusBarColor(getResources().getColor(R.color.color_700));
                }
                break;
            // Closes the quit overlay and resumes the session; the timer was never paused.
            case R.id.tv_cancle://取消放弃练习,返继续练习
                rlOrder.setVisibility(View.GONE);
                getWindow().setStatusBarColor(Color.WHITE);
                break;
            // Saves progress with status "1" and then finishes once the server answers. The
            // parameters cover the questions up to the last answered one among those reached, with
            // gaps sent as empty strings.
            case R.id.tv_quiet: {//放弃练习,保存答案
                // This local dialog shadows the field; the callbacks below dismiss this one, while
                // the field's loading dialog is left alone.
                MyProgressDialog dialog = new MyProgressDialog(this, "正在退出中,请稍候...");
                dialog.showDialog();
                rlOrder.setVisibility(View.GONE);
                getWindow().setStatusBarColor(Color.WHITE);

                LogUtil.e("hash_select_answers", "====" + hash_select_answers.size());
                StringBuilder stringBuilder = new StringBuilder();
                FormBody.Builder builder_submit = new FormBody.Builder();
                // Needs dataOutBean, so this path assumes the paper has already loaded.
                builder_submit.add("exampaper_id", dataOutBean.getPaperinfo().getExampaper_id());
                builder_submit.add("times", second + "");

                // Pads a "" entry for every page index below maxPosition. Example: maxPosition 3
                // adds keys for questions 0, 1 and 2 when they are missing.
                for (int i = 0; i < maxPosition; i++) {
                    String partId = data.get(i).getExampaper_paperid();
                    String model = data.get(i).getExampaper_model();
                    String questionid = data.get(i).getExampaper_questionid();
                    String currentnum = data.get(i).getExampaper_currentnum();
                    String answer = hash_select_answers.get(partId + "_" + model + "_" + questionid + "_" + currentnum);
                    if (TextUtils.isEmpty(answer)) {
                        hash_select_answers.put(partId + "_" + model + "_" + questionid + "_" + currentnum, "");
                    }
                }

                // Trims trailing unanswered entries by walking data indices from size-1 down and
                // removing empty answers until the first answered one. Example: with 10 questions
                // and 4 entries where only indices 0 and 1 are answered, it removes 3 and 2, stops
                // at 1, and leaves a size of 2.
                int size = hash_select_answers.size();
                if (size != data.size() && size > 0) {
                    for (int i = size - 1; i >= 0; i--) {
                        String partId = data.get(i).getExampaper_paperid();
                        String model = data.get(i).getExampaper_model();
                        String questionid = data.get(i).getExampaper_questionid();
                        String currentnum = data.get(i).getExampaper_currentnum();
                        String answer = hash_select_answers.get(partId + "_" + model + "_" + questionid + "_" + currentnum);
                        if (TextUtils.isEmpty(answer)) {
                            hash_select_answers.remove(partId + "_" + model + "_" + questionid + "_" + currentnum);
                        } else {
                            break;
                        }
                    }
                }

                // When the map is empty the builder stays empty, so parameters is sent as ""
                // instead of "{}".
                if (hash_select_answers.size() != 0) {
                    stringBuilder.append("{");
                }
                // Serializes the first map-size questions in data order. Example: two entries give
                // {"P_1_Q1_1":"A","P_1_Q2_2":""}, with the closing brace appended after the last
                // pair.
                for (int i = 0; i < hash_select_answers.size(); i++) {
                    String partId = data.get(i).getExampaper_paperid();
                    String model = data.get(i).getExampaper_model();
                    String questionid = data.get(i).getExampaper_questionid();
                    String currentnum = data.get(i).getExampaper_currentnum();
                    String answer = hash_select_answers.get(partId + "_" + model + "_" + questionid + "_" + currentnum);

                    if (TextUtils.isEmpty(answer)) {
                        answer = "";
                    }

                    stringBuilder.append("\"" + partId + "_" + model + "_" + questionid + "_" + currentnum + "\":\"" +
                            answer + "\"");

                    if (i != hash_select_answers.size() - 1) {
                        stringBuilder.append(",");
                    } else {
                        stringBuilder.append("}");
                    }
                }

                LogUtil.e("parameters", stringBuilder.toString());
                builder_submit.add("parameters", stringBuilder.toString());
                builder_submit.add("status", "1");
                // Both branches send the same answerid field.
                if (isContinue) {
                    builder_submit.add("answerid", answerid);
                } else {
                    builder_submit.add("answerid", answerid);
                }
                builder_submit.add("paper_type", paper_type + "");
                // Seconds since the epoch, recorded when the paper finished loading in
                // getHttpData.
                builder_submit.add("starttime", startTimeStr);


                // The local record is written only for paper type 0 with examFrom set and at least
                // one entry left after trimming.
                if (hash_select_answers.size() != 0 && paper_type == 0) {
                    //插入数据到mydb
                    if (!TextUtils.isEmpty(examFrom)) {
                        TableOfMyAnswerBean myAnswerBean = new TableOfMyAnswerBean();
                        myAnswerBean.setParameters(stringBuilder.toString());
                        myAnswerBean.setExampaper_id(dataOutBean.getPaperinfo().getExampaper_id());
                        myAnswerBean.setStatus("1");
                        // Reuses the launch answer id when the extra exists; otherwise it stores
                        // "answerid" plus the current milliseconds, which creates a new id on
                        // every save.
                        if (getIntent().hasExtra("answerid")) {
                            String answerid = getIntent().getStringExtra("answerid");
                            myAnswerBean.setAnswer_id(answerid);
                        } else {
                            myAnswerBean.setAnswer_id("answerid" + System.currentTimeMillis());
                        }
                        myAnswerBean.setPaper_type(paper_type + "");
                        myAnswerBean.setStarttime(startTimeStr);
                        // Marks the record as not yet committed; the offline report lookup in
                        // setSubmitData keys on paper id and answer id.
                        myAnswerBean.setCommit_complete("0");
                        myAnswerBean.setUsetime(getTimeFromInt(second));
                        GreenDaoUtil.insertOrUpdataMyAnswerdata(myAnswerBean);
                    }

                }

                // On flag "1" it shows a success toast and notifies listeners when examFrom is
                // set. Any parsed reply and any request error dismiss the dialog and finish, while
                // nologin opens LoginActivity and leaves this screen open.
                OkhttpUtil.postDataHttp(builder_submit, "http://m.quizbank.example/problemsApp/SubmitAnswer", this, new BaseIF() {
                    @Override
                    public void getHttpData(String responseResult) {
                        Gson gson = new Gson();
                        SubmitExamBean submitExamBean = gson.fromJson(responseResult, SubmitExamBean.class);
                        if (submitExamBean.getFlag().equals("1")) {
                            new ToastUtil(DailyPracticeActivity.this, "保存成功");
                            if (!TextUtils.isEmpty(examFrom)) {
                                EventBus.getDefault().post(new PaperRefreshEvent(true));
                            }
                        } else {
                            new ToastUtil(DailyPracticeActivity.this, "保存失败");
                        }
                        dialog.dismissDialog();
                        finish();
                    }

                    @Override
                    public void requestError() {
                        dialog.dismissDialog();
                        finish();
                    }

                    @Override
                    public void nologin(String nologin) {
                        dialog.dismissDialog();
                        Intent intent = new Intent(DailyPracticeActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });

                break;
            }
            // Closes the submit overlay and returns to the questions.
            case R.id.tv_cancle_submit://取消交卷,返回练习模式
                rlSubmit.setVisibility(View.GONE);
                getWindow().setStatusBarColor(Color.WHITE);
                break;
            // For paper type 0 with examFrom set, it first stores a local record covering every
            // question, unanswered ones as "". Unlike the quit path, this record has no usetime.
            // It then submits through setSubmitData.
            case R.id.tv_submit://交卷,数据提交网络服务器,计算分数
                if (paper_type == 0) {
                    //插入数据到mydb
                    if (!TextUtils.isEmpty(examFrom)) {
                        StringBuilder sBuilder = new StringBuilder();
                        sBuilder.append("{");
                        for (int i = 0; i < data.size(); i++) {
                            String partId = data.get(i).getExampaper_paperid();
                            String model = data.get(i).getExampaper_model();
                            String questionid = data.get(i).getExampaper_questionid();
                            String currentnum = data.get(i).getExampaper_currentnum();
                            String answer = hash_select_answers.get(partId + "_" + model + "_" + questionid + "_" + currentnum);

                            if (TextUtils.isEmpty(answer)) {
                                answer = "";
                            }

                            sBuilder.append("\"" + partId + "_" + model + "_" + questionid + "_" + currentnum + "\":\"" +
                                    answer + "\"");

                            if (i != data.size() - 1) {
                                sBuilder.append(",");
                            } else {
                                sBuilder.append("}");
                            }
                        }
                        TableOfMyAnswerBean myAnswerBean = new TableOfMyAnswerBean();
                        myAnswerBean.setParameters(sBuilder.toString());
                        myAnswerBean.setExampaper_id(dataOutBean.getPaperinfo().getExampaper_id());
                        myAnswerBean.setStatus("1");
                        if (getIntent().hasExtra("answerid")) {
                            String answerid = getIntent().getStringExtra("answerid");
                            myAnswerBean.setAnswer_id(answerid);
                        } else {
                            myAnswerBean.setAnswer_id("answerid" + System.currentTimeMillis());
                        }
                        myAnswerBean.setPaper_type(paper_type + "");
                        myAnswerBean.setStarttime(startTimeStr);
                        myAnswerBean.setCommit_complete("0");

                        GreenDaoUtil.insertOrUpdataMyAnswerdata(myAnswerBean);
                    }
                }

                rlSubmit.setVisibility(View.GONE);
                getWindow().setStatusBarColor(Color.WHITE);
                // Status "0" distinguishes this hand-in from the "1" sent by the quit path.
                String status = "0";
                setSubmitData(status);
                break;
            // Opens error feedback for the question on the current page, passing its question id
            // and its paper id.
            case R.id.iv_head_submit_error://练习模式下的错题反馈
                Intent intent = new Intent(this, TestErrorActivity.class);
                intent.putExtra("question_id", data.get(selectPosition).getExampaper_questionid());
                intent.putExtra("exampaper_id", data.get(selectPosition).getExampaper_paperid());
                startActivity(intent);
                break;
            // Cancels the reminder, tells listeners through ShortAnswerEvent(false), clears every
            // answer, returns to the first page and resets the elapsed count. The timer keeps
            // ticking from zero.
            case R.id.tv_restart://练习进度提醒-->重做
                handler.removeCallbacks(remindRunnable);
                rlRemind.setVisibility(View.GONE);
                EventBus.getDefault().post(new ShortAnswerEvent(false));
                hash_select_answers.clear();
                LogUtil.e("hash_select_answers", hash_select_answers.size() + "???");
                viewpager.setCurrentItem(0);
                second = 0;
                break;
            // Toggles collection of the current question: is_type "2" when hash_collects marks it
            // as collected, "1" otherwise. The current answer is attached only when the answer map
            // is non-empty.
            case R.id.iv_collect://收藏
                FormBody.Builder builder_collect = new FormBody.Builder();
                final String exampaper_questionid = data.get(selectPosition).getExampaper_questionid();
                builder_collect.add("question_id", exampaper_questionid);
                if (hash_select_answers != null && hash_select_answers.size() != 0) {
                    String partId = data.get(selectPosition).getExampaper_paperid();
                    String model = data.get(selectPosition).getExampaper_model();
                    String questionid = data.get(selectPosition).getExampaper_questionid();
                    String currentnum = data.get(selectPosition).getExampaper_currentnum();
                    builder_collect.add("answer", hash_select_answers.get(partId + "_" + model + "_" + questionid + "_" + currentnum));
                }

                // Captured as final so the callback flips the state that was true when the request
                // was sent.
                final boolean isCollected = !TextUtils.isEmpty(hash_collects.get(exampaper_questionid));
                if (isCollected) {
                    builder_collect.add("is_type", "2");
                } else {
                    builder_collect.add("is_type", "1");
                }


                // Reuses the field dialog with a new message; each callback below dismisses it.
                dialog.setMsg("请稍候...");
                dialog.showDialog();

                OkhttpUtil.postDataHttp(builder_collect, "http://m.quizbank.example/problemsApp/Collect", this, new BaseIF() {
                    @Override
                    public void getHttpData(String responseResult) {
                        dialog.dismissDialog();
                        Gson gson = new Gson();
                        CollectBean collectBean = gson.fromJson(responseResult, CollectBean.class);
                        if (collectBean.getFlag().equals("1")) {
                            new ToastUtil(DailyPracticeActivity.this, collectBean.getMsg());
                            // After flag "1" it records the flip: "" after uncollecting, the id
                            // after collecting. The icon is then set from that new entry, and
                            // other flags leave both unchanged.
                            hash_collects.put(exampaper_questionid, isCollected ? "" : exampaper_questionid);
                            if (TextUtils.isEmpty(hash_collects.get(exampaper_questionid))) {
                                ivCollect.setImageResource(R.drawable.shoucangshiti);
                            } else {
                                ivCollect.setImageResource(R.drawable.shoucangshiti_xuanzhong);
                            }
                        }

                    }

                    @Override
                    public void requestError() {
                        dialog.dismissDialog();
                    }

                    @Override
                    public void nologin(String nologin) {
                        dialog.dismissDialog();
                    }
                });

                break;
            // Advances one page. On the last question it opens the submit overlay instead.
            case R.id.iv_next://下一题
                int size1 = data.size();
                if (selectPosition != size1 - 1) {
                    viewpager.setCurrentItem(selectPosition + 1);
                } else {
                    showSubmitDialog();
                }
                break;
            // Opens the answer sheet with the current answers, questions and timing.
            // ShortAnswerEvent(true) is posted before leaving, and a tapped question comes back
            // through onActivityResult under request code 1000.
            case R.id.iv_submit_exam://答题卡
                EventBus.getDefault().post(new ShortAnswerEvent(true));
                Intent intent1 = new Intent(this, DailyAnswerSheetActivity.class);
                intent1.putExtra("hash_select_answers", hash_select_answers);
                intent1.putExtra("size", data.size());
                intent1.putExtra("data", (Serializable) data);
                intent1.putExtra("startTimeStr", startTimeStr);
                intent1.putExtra("examname", tvHeadTitle.getText().toString());
                intent1.putExtra("exampaper_id", dataOutBean.getPaperinfo().getExampaper_id());
                intent1.putExtra("examFrom", examFrom);
                // The sheet receives the answer id only for a resumed attempt and "" otherwise.
                if (isContinue) {
                    intent1.putExtra("answerid", answerid);
                } else {
                    intent1.putExtra("answerid", "");
                }
                intent1.putExtra("usetime", getTimeFromInt(second));
                intent1.putExtra("intent_papertype", paper_type);
                startActivityForResult(intent1, 1000);
                break;
        }
    }

    /**
     * Paper type 0 submits online when connected. Offline, it opens a locally stored report for
     * the intent's paper and answer ids and finishes; if there is none it only shows a toast and
     * stays. Other paper types always submit online.
     */
    private void setSubmitData(String status) {
        dialog.showDialog();
        if (paper_type == 0) {//试卷类型
            exampaperid = getIntent().getStringExtra("exampaperid");
            answerId = getIntent().getStringExtra("answerid");
            LogUtil.e(getClass().getSimpleName() + "  ", "exampaperid====" + exampaperid + "   answerId==" + answerId);
            boolean isNetLink = NetMonitorUtil.isNetworkConnected(DailyPracticeActivity.this);
            if (isNetLink) {
                submitViaNet(status);
            } else {
                // Without a paper id there is nothing to look up locally, so the dialog closes and
                // the user stays on the paper.
                if (TextUtils.isEmpty(exampaperid)) {
                    dialog.dismissDialog();
                    new ToastUtil(this, "网络连接失败,请检查网络");
                } else {
                    String reportResult = GreenDaoUtil.getReportResult(exampaperid, answerId);
                    if (TextUtils.isEmpty(reportResult)) {
                        dialog.dismissDialog();
                        new ToastUtil(this, "网络连接失败,请检查网络");
                    } else {
                        // The report screen gets the intent's ids and the formatted elapsed time,
                        // not a fresh server result.
                        Intent intent = new Intent();
                        intent.putExtra("exampaper_id", exampaperid);
                        intent.putExtra("answerid", answerId);
                        intent.putExtra("examname", exampapername);
                        intent.putExtra("usetime", getTimeFromInt(second));
                        intent.putExtra("intent_papertype", paper_type);
                        intent.setClass(this, ReportCardActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        } else {
            submitViaNet(status);
        }
    }


    /**
     * Sends every question in data, with unanswered ones as "". Example: three questions with only
     * the second answered "B" give {"k1":"","k2":"B","k3":""}, where k stands for
     * partId_model_questionid_currentnum.
     */
    private void submitViaNet(String status) {
        StringBuilder stringBuilder = new StringBuilder();
        FormBody.Builder builder_submit = new FormBody.Builder();
        builder_submit.add("exampaper_id", dataOutBean.getPaperinfo().getExampaper_id());
        stringBuilder.append("{");
        for (int i = 0; i < data.size(); i++) {
            String partId = data.get(i).getExampaper_paperid();
            String model = data.get(i).getExampaper_model();
            String questionid = data.get(i).getExampaper_questionid();
            String currentnum = data.get(i).getExampaper_currentnum();
            String answer = hash_select_answers.get(partId + "_" + model + "_" + questionid + "_" + currentnum);
            if (TextUtils.isEmpty(answer)) {
                answer = "";
            }
            stringBuilder.append("\"" + partId + "_" + model + "_" + questionid + "_" + currentnum + "\":\"" + answer + "\"");
            if (i != data.size() - 1) {
                stringBuilder.append(",");
            } else {
                stringBuilder.append("}");
            }
        }
        builder_submit.add("times", second + "");
        builder_submit.add("parameters", stringBuilder.toString());
        builder_submit.add("status", status);
        builder_submit.add("answerid", answerid);
        builder_submit.add("paper_type", paper_type + "");
        builder_submit.add("starttime", startTimeStr);

        OkhttpUtil.postDataHttp(builder_submit, "http://m.quizbank.example/problemsApp/SubmitAnswer", this, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                Gson gson = new Gson();
                SubmitExamBean submitExamBean = gson.fromJson(responseResult, SubmitExamBean.class);
                // On flag "1" it opens ReportCardActivity with the paper and answer ids the server
                // returned and finishes. On any other flag it only shows a toast, so the user can
                // try again.
                if (submitExamBean.getFlag().equals("1")) {
                    new ToastUtil(DailyPracticeActivity.this, "交卷成功");
                    if (!TextUtils.isEmpty(examFrom)) {
                        EventBus.getDefault().post(new PaperRefreshEvent(true));
                    }
                    SubmitDataBean data = submitExamBean.getData();
                    Intent intent = new Intent(DailyPracticeActivity.this, ReportCardActivity.class);
                    intent.putExtra("exampaper_id", data.getExampaper_id() + "");
                    intent.putExtra("answerid", data.getAnswerid() + "");
                    intent.putExtra("examname", tvHeadTitle.getText().toString());
                    intent.putExtra("intent_papertype", paper_type);
                    startActivity(intent);
                    finish();
                } else {
                    new ToastUtil(DailyPracticeActivity.this, "交卷失败");
                }
                dialog.dismissDialog();
            }

            // Network errors and nologin both close this activity, so on-screen progress that was
            // not saved earlier is dropped.
            @Override
            public void requestError() {
                dialog.dismissDialog();
                new ToastUtil(DailyPracticeActivity.this, "请连接网络");
                finish();
            }

            @Override
            public void nologin(String nologin) {
                dialog.dismissDialog();
                new ToastUtil(DailyPracticeActivity.this, "请先登录");
                finish();
            }
        });
    }

    /**
     * Shows the submit overlay. The prompt counts keys, not non-empty answers, so pages that were
     * only visited (stored as "") count as done when choosing between the two texts.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void showSubmitDialog() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.color_700));
        rlSubmit.setVisibility(View.VISIBLE);
        if (hash_select_answers.size() == data.size()) {
            tvSubmitContent.setText("立即交卷？");
        } else {
            tvSubmitContent.setText("还有试题未做，是否交卷？");
        }
    }

    /**
     * Adds one second, shows it and reschedules itself about 1000 ms later. It is first posted by
     * getHttpData and removed in onDestroy.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            second += 1;
            tvTime.setText(getTimeFromInt(second));
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Formats seconds as two-digit minutes and seconds. Example: 125 gives 2 and 5, shown as
     * "02:05"; 3600 gives "60:00", because minutes are not wrapped into hours. Zero or negative
     * input gives "00:00".
     */
    private String getTimeFromInt(int time) {
        String s;
        if (time <= 0) {
            s = "00:00";
        } else {
            int secondnd = time / 60;
            int million = time % 60;
            String f = secondnd >= 10 ? String.valueOf(secondnd) : "0" + String.valueOf(secondnd);
            s = f + ":" + (million >= 10 ? String.valueOf(million) : "0" + String.valueOf(million));
        }
        return s;
    }

    /**
     * Set once the paper is loaded and sent as starttime with every submission.
     */
    private String startTimeStr;

    /**
     * Handles the paper response from loadData, whether from the network or the local copy. On
     * flag "1" it builds the session: restores saved answers and time, builds fragments and the
     * adapter, sets the counter and collect icon, attaches the page listener and starts the timer.
     * Otherwise it shows a toast and finishes.
     */
    @Override
    public void getHttpData(String responseResult) {
        dialog.dismissDialog();
        Gson gson = new Gson();
        final DailyPracticeBean dailyPracticeBean = gson.fromJson(responseResult, DailyPracticeBean.class);
        if (dailyPracticeBean.getFlag().equals("1")) {
            if (paper_type == 0) {
                // Passes the raw JSON to onEvent below, which stores it on a background thread so
                // a later offline launch can read it.
                EventBus.getDefault().post(new StoreExampapaerDataEvent(responseResult));
            }
            data = dailyPracticeBean.getData().getData();
            dataOutBean = dailyPracticeBean.getData();
            Map<String, String> answers = dailyPracticeBean.getData().getAnswer();
            if (answers != null && answers.size() > 0) {
                LogUtil.e("pre_answer", answers.toString());
                isContinue = true;
                String times = dailyPracticeBean.getData().getTimes();
                // The saved time is expected as "minutes:seconds". Example: "12:05" gives 12 * 60
                // + 5 = 725 seconds.
                String[] split = times.split(":");
                int fen = Integer.parseInt(split[0]);
                int miao = Integer.parseInt(split[1]);
                second = fen * 60 + miao;

                // Copies the server's saved answers into the same map the fragments receive below,
                // so restored choices are already present when they are built.
                Iterator<Map.Entry<String, String>> iter = answers.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, String> next = iter.next();
                    String key = next.getKey();
                    String value = next.getValue();

                    LogUtil.e("key", key);
                    hash_select_answers.put(key, value);

                }

            }

            // Single choice and opinion fragments also receive the pager and their index; all four
            // fragment types receive the shared answer map.
            for (int i = 0; i < data.size(); i++) {
                String exampaper_model = data.get(i).getExampaper_model();
                if (exampaper_model.equals("1")) {
                    fragments.add(new SingleChoiceFragment(data.get(i), dataOutBean, viewpager, hash_select_answers, i));
                } else if (exampaper_model.equals("2")) {
                    fragments.add(new MultipleChoiceFragment(data.get(i), dataOutBean, hash_select_answers));
                } else if (exampaper_model.equals("4")) {
                    fragments.add(new OpinionFragment(data.get(i), dataOutBean, viewpager, hash_select_answers, i));
                } else if (exampaper_model.equals("6")) {
                    fragments.add(new ShortAnswerFragment(data.get(i), dataOutBean, hash_select_answers));
                }
            }
            MyViewPagerAdapter viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
            viewpager.setAdapter(viewPagerAdapter);
            // Jumps to the first page after the saved answers. Example: 4 saved answers open index
            // 4, the fifth question. The reminder then shows for 3 seconds. The listener is
            // attached only further down, so this jump does not run onPageSelected, and the
            // counter is set by hand below.
            if (answers != null && answers.size() > 0) {
                viewpager.setCurrentItem(answers.size());
                rlRemind.setVisibility(View.VISIBLE);
                handler.postDelayed(remindRunnable, 3000);
            }
            int size1 = data.size();
            String examper;
            String exampaper_currentnum = data.get(0).getExampaper_currentnum();
            if (answers != null && answers.size() > 0) {
                // Example with 10 questions: 4 saved answers give "5/10" and selectPosition 4; 10
                // or more give "10/10" and selectPosition 9.
                if (answers.size() < data.size()) {
                    examper = (answers.size() + 1) + "/" + size1;
                } else {
                    examper = data.size() + "/" + size1;
                }
                selectPosition = Math.min(answers.size(), data.size() - 1);
            } else {
                // Fresh sessions number pages by position, starting at "1/N", when the first
                // question's currentnum is "0"; otherwise they show that currentnum.
                if (exampaper_currentnum.equals("0")) {
                    examper = (selectPosition + 1) + "/" + size1;
                } else {
                    examper = exampaper_currentnum + "/" + size1;
                }
            }
            // Colors only the part before the slash. Example: in "5/10" the span covers index 0 to
            // 1, so just "5" is tinted.
            int i = examper.indexOf("/");
            SpannableStringBuilder builder = new SpannableStringBuilder(examper);
            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_f94f4f));
            builder.setSpan(span, 0, i, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvExampaperNum.setText(builder);

            // Fills hash_collects from the server's collected ids. The icon then reflects question
            // 0 even when a resumed session opened on a later page.
            List<String> collected = dataOutBean.getCollected();
            for (String collect : collected) {
                hash_collects.put(collect, collect);
            }

            String exampaper_questionid = data.get(0).getExampaper_questionid();
            if (!TextUtils.isEmpty(hash_collects.get(exampaper_questionid))) {
                ivCollect.setImageResource(R.drawable.shoucangshiti_xuanzhong);
            } else {
                ivCollect.setImageResource(R.drawable.shoucangshiti);
            }

            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // While the user drags with zero pixel offset, the pager cannot move further.
                    // On the last page this opens the submit overlay, and on the first page it
                    // shows a toast.
                    if (isLastPage && isDragPage && positionOffsetPixels == 0) {
                        if (canJumpPage) {
                            showSubmitDialog();
                        }
                    } else if (isFirstPage && isDragPage && positionOffsetPixels == 0) {
                        new ToastUtil(DailyPracticeActivity.this, "这已经是第一题了");
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    // maxPosition only grows, so the quit path pads every page the user has ever
                    // reached.
                    if (position > maxPosition) {
                        maxPosition = position;
                    }
                    selectPosition = position;
                    int size = fragments.size();
                    // The first question's currentnum decides the numbering style for every page,
                    // matching the initial counter.
                    String exampaper_currentnum = data.get(0).getExampaper_currentnum();
                    String exampaper_questionid = data.get(position).getExampaper_questionid();
                    String partId = data.get(position).getExampaper_paperid();
                    String model = data.get(position).getExampaper_model();
                    String questionid = data.get(position).getExampaper_questionid();
                    String currentnum = data.get(position).getExampaper_currentnum();
                    String answer = hash_select_answers.get(partId + "_" + model + "_" + questionid + "_" + currentnum);
                    // Marks the page as visited with "" unless it already holds an answer;
                    // showSubmitDialog and the quit path count these entries.
                    if (TextUtils.isEmpty(answer)) {
                        hash_select_answers.put(partId + "_" + model + "_" + questionid + "_" + currentnum, "");
                    }
                    String examper;
                    if (exampaper_currentnum.equals("0")) {
                        // The total here is fragments.size(), while the initial counter used
                        // data.size().
                        examper = (selectPosition + 1) + "/" + size;
                    } else {
                        examper = data.get(position).getExampaper_currentnum() + "/" + size;
                    }
                    int i = examper.indexOf("/");
                    SpannableStringBuilder builder = new SpannableStringBuilder(examper);
                    ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_f94f4f));
                    builder.setSpan(span, 0, i, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    tvExampaperNum.setText(builder);
                    // The icon is updated only when at least one id is in hash_collects; with
                    // none, the icon stays as it was last set.
                    if (hash_collects.size() > 0) {
                        if (!TextUtils.isEmpty(hash_collects.get(exampaper_questionid))) {
                            ivCollect.setImageResource(R.drawable.shoucangshiti_xuanzhong);
                        } else {
                            ivCollect.setImageResource(R.drawable.shoucangshiti);
                        }
                    }

                    isLastPage = (position == data.size() - 1);
                    isFirstPage = (position == 0);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // State 1 is ViewPager.SCROLL_STATE_DRAGGING, so settling and idle both clear
                    // the flag.
                    isDragPage = state == 1;
                }
            });

            // Start time is in epoch seconds, and the first tick comes one second later.
            startTimeStr = String.valueOf(System.currentTimeMillis() / 1000);
            handler.postDelayed(runnable, 1000);
        } else {
            new ToastUtil(this, "暂无试题");
            finish();
        }
    }

    /**
     * Load failures close the activity, because it has nothing to show without data.
     */
    @Override
    public void requestError() {
        dialog.dismissDialog();
        new ToastUtil(this, "请先连接网络");
        finish();
    }

    @Override
    public void nologin(String nologin) {
        dialog.dismissDialog();
        new ToastUtil(this, "请先登录");
        finish();
    }

    /**
     * Serves the fragments built in getHttpData; the count follows the fragments list, not data.
     */
    class MyViewPagerAdapter extends FragmentStatePagerAdapter {
        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }


    /**
     * The answer sheet returns the tapped question as clickPosition. Jumping there runs
     * onPageSelected, which updates the counter and the collect icon; -1 means no question was
     * chosen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == 1000) {
            int clickPosition = data.getIntExtra("clickPosition", -1);
            if (clickPosition != -1){
                viewpager.setCurrentItem(clickPosition);
            }

        }
    }

    /**
     * Stops the per-second timer before dropping the handler, so no tick runs after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
        handler = null;
    }

    /**
     * Does not call super, so the back key never closes the screen directly. It closes an open
     * submit overlay or otherwise opens the quit overlay, and it removes the first
     * ActivityCollector entry on every press.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBackPressed() {
        if (ActivityCollector.dailyActivities.size() > 0) {
            ActivityCollector.dailyActivities.remove(0);
        }
        if (rlSubmit.getVisibility() == View.VISIBLE) {
            rlSubmit.setVisibility(View.GONE);
            getWindow().setStatusBarColor(Color.WHITE);
        } else {
            rlOrder.setVisibility(View.VISIBLE);
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_700));
        }

    }

    /**
     * 将试题数据保存本地
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(StoreExampapaerDataEvent storeExampapaerDataEvent) {

        // Runs on an EventBus background thread and stores the paper JSON that getHttpData posted
        // for paper type 0.
        String dailyPracticeBean = storeExampapaerDataEvent.getDailyPracticeBean();
        GreenDaoUtil.insertExampaperData(dailyPracticeBean);

    }

    /**
     * 收到交卷事件时弹出交卷框
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onSubmitEvent(SubmitEvent event) {

        // ThreadMode.POSTING runs this on the poster's thread, and showSubmitDialog changes views,
        // so the event must be posted from the main thread.
        if (event.isSubmit()){
            showSubmitDialog();
        }
    }

}
