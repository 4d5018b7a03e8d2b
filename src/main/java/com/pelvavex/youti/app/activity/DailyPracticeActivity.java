/*
 * Runs one practice paper session: it picks a server endpoint from the "intent_papertype" extra,
 * hands the returned JSON to getHttpData, and builds one question fragment per item into a
 * ViewPager. While the user pages and answers, answers are kept in hash_select_answers under keys
 * of the form paperid_model_questionid_currentnum, and a Handler ticks an elapsed-seconds counter
 * once per second. The bottom and overlay buttons then save progress ("status" 1 via quiet exit)
 * or hand in the paper (setSubmitData, then submitViaNet), which opens ReportCardActivity. Course
 * and lesson extras, when both are present, are forwarded on every request and every started
 * intent. data and dataOutBean are filled only by a successful getHttpData, so every click path
 * that reads them depends on that load having finished first.
 */
package com.pelvavex.youti.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.pelvavex.itc_wx.core.http.NetObserver;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.base.AppBaseFragment;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.DailyPracticeBean;
import com.pelvavex.youti.app.bean.DataBean;
import com.pelvavex.youti.app.bean.DataOutBean;
import com.pelvavex.youti.app.bean.SubmitDataBean;
import com.pelvavex.youti.app.db.entity.TableOfExampaperData;
import com.pelvavex.youti.app.db.entity.TableOfMyAnswerBean;
import com.pelvavex.youti.app.event.PaperRefreshEvent;
import com.pelvavex.youti.app.event.ShortAnswerEvent;
import com.pelvavex.youti.app.event.StoreExampapaerDataEvent;
import com.pelvavex.youti.app.event.SubmitEvent;
import com.pelvavex.youti.app.fragment.MultipleChoiceFragment;
import com.pelvavex.youti.app.fragment.OpinionFragment;
import com.pelvavex.youti.app.fragment.ShortAnswerFragment;
import com.pelvavex.youti.app.fragment.SingleChoiceFragment;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.pelvavex.youti.app.utils.DataSave;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.NetMonitorUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also serves as the BaseIF sink for every network reply: all five request helpers pass the body
 * to getHttpData, and any failure goes to requestError.
 */
public class DailyPracticeActivity extends AppBaseActivity implements BaseIF {

    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_exampaper_num)
    TextView tvExampaperNum;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rlOrder)
    RelativeLayout rlOrder;
    @BindView(R.id.rlSubmit)
    RelativeLayout rlSubmit;
    @BindView(R.id.tv_submit_content)
    TextView tvSubmitContent;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_remind)
    RelativeLayout rlRemind;


    /**
     * Questions of the loaded paper in display order. It is null until getHttpData succeeds and is
     * nulled again in onDestroy; answer keys are always built from an item's paperid, model,
     * questionid and currentnum.
     */
    private List<DataBean> data;
    /**
     * Pages for the ViewPager adapter, built in getHttpData. An item gets a page only when its
     * model is "1", "2", "4" or "6", so page indexes line up with data indexes only when every
     * item has one of those models.
     */
    private ArrayList<AppBaseFragment> fragments;
    private MyProgressDialog dialog;
    /**
     * Elapsed answering time in seconds. The ticking runnable increments it, a resumed paper
     * restores it from the "times" reply, restart sets it to 0, and it is sent as "times" and
     * shown as mm:ss.
     */
    public int second;
    /**
     * Unix time in seconds taken when the paper finished loading, sent as "starttime" and stored
     * with local answer records.
     */
    private String startTimeStr;
    private int selectPosition;//当前选中页
    private int paper_type;// 试卷种类
    private int maxPosition;
    /**
     * Answers keyed "paperid_model_questionid_currentnum". A value of "" marks a question that was
     * visited but has no answer; onPageSelected adds such entries, so size() counts visited
     * questions as well as answered ones.
     */
    private HashMap<String, String> hash_select_answers = new HashMap<>();
    /**
     * Collection state per question id: the id mapped to itself means collected, and "" or no
     * entry means not collected. It is seeded from the reply's collected list and flipped by the
     * collect button.
     */
    private HashMap<String, String> hash_collects = new HashMap<>();
    /**
     * isLastPage, isFirstPage and isDragPage are updated by the pager listener and read together
     * in onPageScrolled to detect a drag past either end.
     */
    private boolean isLastPage = false;
    private boolean isFirstPage = false;
    private boolean isDragPage = false;
    private boolean canJumpPage = true;
    /**
     * Set when the reply carries earlier answers; it decides whether answerid is handed on to the
     * answer sheet.
     */
    private boolean isContinue;//是否继续答题
    private DataOutBean dataOutBean;
    /**
     * Answer record id from the intent; sent as "answerid" on save and submit. answerId below is
     * read again from the intent only for the offline report lookup in setSubmitData.
     */
    private String answerid = "";
    private String exampaperid = "";
    private String answerId = "";
    private String examFrom;
    /**
     * Read from the "column" extra; when it equals "65", the resume reminder overlay is not shown.
     */
    private String column = null;
    private String exampaperName = "";
    private String paper_exampaperid;
    /**
     * Created in initData and set to null in onDestroy; the timer runnable stops rescheduling once
     * it is null.
     */
    private Handler handler;
    /**
     * Pending task that hides the resume reminder; restart removes it before hiding the reminder
     * by hand.
     */
    private WeakRunnable remindRunnable;

    @Override
    public int initView(final Bundle savedInstanceState) {
        // The layout whose views the @BindView fields refer to.
        return R.layout.activity_daily_practice;

    }

    //OCC入口
    public static void actionStartOCC(Context context, String exampaper_id, String lesson_id, String exampapername, String course_id) {
        Intent intent = new Intent(context, DailyPracticeActivity.class);
        intent.putExtra("intent_papertype", 3);
        intent.putExtra("lessonid", lesson_id);
        intent.putExtra("exampaper_id", exampaper_id);
        intent.putExtra("exampapername", exampapername);
        intent.putExtra("courseid", course_id);
        context.startActivity(intent);
    }

    /**
     * Passes empty course and lesson ids; addOccParams and isFromOcc treat empty values as absent,
     * so no course parameters are sent.
     */
    public static void actionStart(Context context, int paper_type, String id, String exampaper_id, String exampapername) {
        actionStart(context, paper_type, id, exampaper_id, exampapername, "", "");
    }

    /**
     * Always puts an "answerid" extra even when id is null or empty. That is why types 1 and 3
     * entered this way take the reAnswer branch, since those cases test for the key and not the
     * value.
     */
    public static void actionStart(Context context, int paper_type, String id, String exampaper_id, String exampapername, String course_id, String lesson_id) {
        Intent intent = new Intent(context, DailyPracticeActivity.class);
        intent.putExtra("intent_papertype", paper_type);
        intent.putExtra("answerid", id);
        intent.putExtra("exampaperid", exampaper_id);
        intent.putExtra("exampapername", exampapername);
        intent.putExtra("lessonid", lesson_id);
        intent.putExtra("courseid", course_id);
        context.startActivity(intent);
    }

    /**
     * examFrom variant. A non-empty examFrom turns on the local database copy of answers and the
     * PaperRefreshEvent after saving or submitting.
     */
    public static void actionStart(Context context, int paper_type, String examFrom, String id, String exampaper_id, String exampapername) {
        actionStart(context, paper_type, examFrom, id, exampaper_id, exampapername, "", "");
    }

    public static void actionStart(Context context, int paper_type, String examFrom, String id, String exampaper_id, String exampapername, String course_id, String lesson_id) {
        Intent intent = new Intent(context, DailyPracticeActivity.class);
        intent.putExtra("intent_papertype", paper_type);
        intent.putExtra("examFrom", examFrom);
        intent.putExtra("answerid", id);
        intent.putExtra("exampaperid", exampaper_id);
        intent.putExtra("exampapername", exampapername);
        intent.putExtra("lessonid", lesson_id);
        intent.putExtra("courseid", course_id);
        context.startActivity(intent);
    }

    //用于拉取指定试题
    public static void actionStartChouti(Context context, int paper_type, String id, String pid, String ty, String num, String exampapername) {
        Intent intent = new Intent(context, DailyPracticeActivity.class);
        intent.putExtra("intent_papertype", paper_type);
        intent.putExtra("id", id);
        intent.putExtra("pid", pid);
        intent.putExtra("ty", ty);
        intent.putExtra("num", num);
        intent.putExtra("exampapername", exampapername);
        context.startActivity(intent);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The handler must exist before any reply arrives, because getHttpData posts the timer and
        // reminder tasks on it.
        handler = new Handler();
        fragments = new ArrayList<>();
        exampaperName = getIntent().getStringExtra("exampapername");
        column = getIntent().getStringExtra("column");
        Log.e("column====", "====" + column);
        tvHeadTitle.setText(exampaperName);
        Intent intent = getIntent();
        // Any value other than 0 to 3, including the missing-extra default of -1, matches no case,
        // so no request is made.
        paper_type = intent.getIntExtra("intent_papertype", -1);
        dialog = new MyProgressDialog(this, "正在加载中...");
        // The loading dialog is dismissed by getHttpData or requestError, whichever the request
        // ends in.
        dialog.showDialog();
        FormBody.Builder builder;
        switch (paper_type) {
            case 0:
                examFrom = intent.getStringExtra("examFrom");//用于区分自由组卷
                if (NetworkUtils.isConnected()) {
                    answerid = intent.getStringExtra("answerid");
                    // An answer id of "0" is sent as an empty answer_id.
                    if (TextUtils.equals("0", answerid))
                        answerid = "";
                    paper_exampaperid = intent.getStringExtra("exampaperid");
                    builder = new FormBody.Builder();
                    builder.add("exampaper_id", paper_exampaperid);
                    builder.add("answer_id", answerid);
                    addOccParams(builder);
                    getExamPaperInfo(builder);
                } else {
                    //无网络时优先读取本地缓存的试卷
                    TableOfExampaperData table = GreenDaoUtil.getExampaperdata(getIntent().getStringExtra("exampaperid"));
                    if (GreenDaoUtil.getExampaperdata(getIntent().getStringExtra("exampaperid")) != null) {
                        getHttpData(table.getJsenoftheexampaperbean());
                    } else {
                        String answerIdStr = intent.getStringExtra("answerid");
                        String exampaperIdStr = intent.getStringExtra("exampaperid");
                        builder = new FormBody.Builder();
                        builder.add("answer_id", answerIdStr);
                        builder.add("exampaper_id", exampaperIdStr);
                        addOccParams(builder);
                        getExamPaperInfo(builder);
                    }
                }
                break;
            case 1:
                // Key presence, not value, decides the path here: actionStart always adds the key,
                // actionStartChouti never does.
                if (intent.getExtras().containsKey("answerid")) {
                    //再次答题方式进入
                    answerid = intent.getStringExtra("answerid");
                    builder = new FormBody.Builder();
                    builder.add("answerid", answerid);
                    if (intent.getExtras().containsKey("exampaperid"))
                        builder.add("exampaper_id", intent.getExtras().getString("exampaperid"));
                    reAnswer(builder);
                } else {
                    //专项练习初次进入
                    builder = new FormBody.Builder();
                    builder.add("id", intent.getStringExtra("id"));
                    builder.add("pid_id", intent.getStringExtra("pid"));
                    builder.add("ty", intent.getStringExtra("ty"));
                    builder.add("num", intent.getStringExtra("num"));
                    createSpecialPaper(builder);
                }
                break;
            case 2:
                answerid = intent.getStringExtra("answerid");
                // Unlike cases 1 and 3, this case tests the value, so an empty answerid loads the
                // daily practice paper instead of reloading an earlier answer.
                if (!TextUtils.isEmpty(answerid)) {
                    //再次答题方式进入
                    builder = new FormBody.Builder();
                    builder.add("answerid", answerid);
                    String exampaper_id = intent.getExtras().getString("exampaperid");
                    if (!TextUtils.isEmpty(exampaper_id))
                        builder.add("exampaper_id", exampaper_id);
                    reAnswer(builder);
                } else {
                    //每日一练数据请求
                    builder = new FormBody.Builder();
                    dailyPractice(builder);
                }
                break;
            case 3:
                // actionStartOCC carries no "answerid" key, so it lands in the else branch;
                // actionStart with type 3 reaches reAnswer.
                if (intent.getExtras().containsKey("answerid")) {
                    //再次答题方式进入
                    answerid = intent.getStringExtra("answerid");
                    builder = new FormBody.Builder();
                    builder.add("answerid", answerid);
                    reAnswer(builder);
                } else {
                    String exampaper_id = intent.getStringExtra("exampaper_id");
                    builder = new FormBody.Builder();
                    builder.add("exampaper_id", exampaper_id);
                    addOccParams(builder);
                    showSpecialPaper(builder);
                }
                break;

            default:
                break;
        }


    }

    /**
     * Requests a paper by id and optional answer id. The subscription is tied to the activity
     * lifecycle, and the body string goes to getHttpData; an IOException while reading the body is
     * printed and then handled by requestError.
     */
    private void getExamPaperInfo(FormBody.Builder builder) {
        HttpClientManager.getExamPaperInfo(this, builder)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String body = value.string();
                            getHttpData(body);
                        } catch (IOException e) {
                            e.printStackTrace();
                            requestError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        requestError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Reloads an earlier answer record; the reply has the same shape as the other paper replies
     * and is handled by getHttpData.
     */
    private void reAnswer(FormBody.Builder builder) {
        HttpClientManager.reAnswer(this, builder)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            getHttpData(value.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                            requestError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        requestError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Requests the daily practice paper with an empty form, plus no course parameters.
     */
    private void dailyPractice(FormBody.Builder builder) {
        HttpClientManager.dailyPractice(this, builder)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            getHttpData(value.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                            requestError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        requestError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Builds a new paper from the id, pid_id, ty and num fields set in initData.
     */
    private void createSpecialPaper(FormBody.Builder builder) {
        HttpClientManager.createSprcialPaper(this, builder)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            getHttpData(value.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                            requestError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        requestError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the paper for the course entry path; its builder already carries the course
     * parameters added by addOccParams.
     */
    private void showSpecialPaper(FormBody.Builder builder) {
        HttpClientManager.showSpecialPaper(this, builder)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            getHttpData(value.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                            requestError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        requestError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * One handler for the top bar, the bottom bar, the exit options overlay (rlOrder) and the
     * submit overlay (rlSubmit). Each overlay also sets the status bar color so it matches the
     * layer being shown.
     */
    @OnClick({R.id.iv_collect, R.id.iv_head_back, R.id.iv_head_submit_error, R.id.tv_quiet, R.id.tv_cancle, R.id.tv_restart, R.id.iv_next, R.id.iv_submit_exam, R.id.tv_cancle_submit, R.id.tv_submit})
    public void onClick(View v) {
        FormBody.Builder builder;
        switch (v.getId()) {
            case R.id.iv_head_back://返回按钮
                // Same behavior as onBackPressed: close the submit overlay if it is open,
                // otherwise open the exit options.
                if (rlSubmit.getVisibility() == View.VISIBLE) {
                    rlSubmit.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        DailyPracticeActivity.this.getWindow().setStatusBarColor(Color.WHITE);
                    }
                } else {
                    rlOrder.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        DailyPracticeActivity.this.getWindow().setStatusBarColor(getResources().getColor(R.color.color_700));
                    }
                }
                break;
            case R.id.iv_head_submit_error://提交纠错
                // Guards against selectPosition being past the list before reading the current
                // question for the error report.
                if (data.size() > selectPosition) {
                    Intent intent = new Intent(this, TestErrorActivity.class);
                    intent.putExtra("question_id", data.get(selectPosition).getExampaper_questionid());
                    intent.putExtra("exampaper_id", data.get(selectPosition).getExampaper_paperid());
                    startActivity(intent);
                } else {
                    ToastUtils.showBottomShort("数据数量有误，请退出重试");
                }
                break;
            case R.id.iv_collect://收藏按钮
                // Toggles collection of the current question. hash_collects is flipped before the
                // request is sent, and onResponse paints the icon from the map's new state.
                builder = new FormBody.Builder();
                String currentQid = data.get(selectPosition).getExampaper_questionid();
                builder.add("question_id", currentQid);
                String answerContent;
                // The current question's answer is sent only when any answers exist. The key is
                // built the same way as everywhere else.
                if (hash_select_answers != null && hash_select_answers.size() != 0) {
                    String exampaper_paperid = data.get(selectPosition).getExampaper_paperid();
                    String exampaper_model = data.get(selectPosition).getExampaper_model();
                    String currentnum = data.get(selectPosition).getExampaper_currentnum();
                    String questionId = exampaper_paperid + "_" + exampaper_model + "_" + currentQid + "_" + currentnum;
                    answerContent = hash_select_answers.get(questionId);
                    builder.add("answer", answerContent);
                }
                // A non-empty entry means the question is already collected, so "is_type" 2 is
                // sent and the entry cleared; otherwise "is_type" 1 is sent and the id stored.
                if (!TextUtils.isEmpty(hash_collects.get(currentQid))) {
                    builder.add("is_type", "2");
                    hash_collects.put(currentQid, "");
                } else {
                    builder.add("is_type", "1");
                    hash_collects.put(currentQid, currentQid);
                }
                dialog.setMsg("请稍候...");
                dialog.showDialog();
                HttpClientManager.collect(this, builder)
                        .compose(RxLifecycleUtils.bindToLifecycle(this))
                        .subscribe(new NetObserver<Object>() {
                            @Override
                            public void onResponse(String msg, Object data) {
                                super.onResponse(msg, data);
                                if (!TextUtils.isEmpty(msg))
                                    ToastUtils.showShort(msg);
                                if (TextUtils.isEmpty(hash_collects.get(currentQid))) {
                                    ivCollect.setImageResource(R.drawable.shoucangshiti);
                                } else {
                                    ivCollect.setImageResource(R.drawable.shoucangshiti_xuanzhong);
                                }
                                dialog.dismissDialog();
                            }

                            @Override
                            public void onError(int errorCode, String errorMsg) {
                                hash_collects.put(currentQid, TextUtils.isEmpty(hash_collects.get(currentQid)) ? currentQid : "");
                                dialog.dismissDialog();
                            }

                            @Override
                            public void onNetError() {
                                hash_collects.put(currentQid, TextUtils.isEmpty(hash_collects.get(currentQid)) ? currentQid : "");
                                dialog.dismissDialog();
                            }
                        });
                break;
            case R.id.iv_next://下一题
                // On the last question, "next" opens the submit overlay instead of moving the
                // pager.
                int size = data.size();
                if (selectPosition != size - 1) {
                    viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
                } else {
                    //展示提交提示页面
                    showSubmitDialog();
                }
                break;
            case R.id.iv_submit_exam://答题卡按钮
                //改变短答题查看答案状态
                EventBus.getDefault().post(new ShortAnswerEvent(true));
                Intent intent = new Intent(this, DailyAnswerSheetActivity.class);
                // The answer map travels as a serializable extra, but the question list goes
                // through the static DataSave.data field. The sheet's chosen index returns through
                // onActivityResult with request code 1000.
                intent.putExtra("hash_select_answers", hash_select_answers);
                intent.putExtra("size", data.size());
                DataSave.data = data;
                intent.putExtra("startTimeStr", startTimeStr);
                intent.putExtra("examname", tvHeadTitle.getText().toString());
                intent.putExtra("exampaper_id", dataOutBean.getPaperinfo().getExampaper_id());
                intent.putExtra("examFrom", examFrom);
                if (isContinue) {
                    intent.putExtra("answerid", answerid);
                } else {
                    intent.putExtra("answerid", "");
                }
                intent.putExtra("usetime", getTimeFromInt(second));
                intent.putExtra("intent_papertype", paper_type);
                addOccParams(intent);
                startActivityForResult(intent, 1000);
                break;
            case R.id.tv_cancle://取消退出试题
                rlOrder.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    DailyPracticeActivity.this.getWindow().setStatusBarColor(Color.WHITE);
                }
                break;
            case R.id.tv_quiet://安静退出
                // Quiet exit saves progress with "status" 1 and then closes, whether the save
                // succeeds or fails.
                final MyProgressDialog dialog1 = new MyProgressDialog(this, "正在退出中,请稍候...");
                dialog1.showDialog();
                rlOrder.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    DailyPracticeActivity.this.getWindow().setStatusBarColor(Color.WHITE);
                }
                LogUtil.e("hash_select_answers", "====" + (hash_select_answers.size()));
                StringBuilder builder1 = new StringBuilder();
                FormBody.Builder builder2 = new FormBody.Builder();
                builder2.add("exampaper_id", dataOutBean.getPaperinfo().getExampaper_id());
                builder2.add("times", "" + second);
                // Marks every question before maxPosition that has no answer with "". For example,
                // with maxPosition 3 and 10 questions, indexes 0 to 2 are filled.
                for (int i = 0; i < maxPosition && i < data.size(); i++) {
                    String exampaper_paperid = data.get(i).getExampaper_paperid();
                    String exampaper_model = data.get(i).getExampaper_model();
                    String exampaper_questionid = data.get(i).getExampaper_questionid();
                    String currentnum = data.get(i).getExampaper_currentnum();
                    String questionId = exampaper_paperid + "_" + exampaper_model + "_" + exampaper_questionid + "_" + currentnum;
                    String answer = hash_select_answers.get(questionId);
                    if (TextUtils.isEmpty(answer)) {
                        hash_select_answers.put(questionId, "");
                    }
                }
                int answer_size = hash_select_answers.size();
                // Trims empty answers off the end of the map. The walk starts at data index size-1
                // and stops at the first non-empty answer. For example, with 10 questions and the
                // map {q0:"A", q1:"", q2:""}, i=2 and i=1 are removed and i=0 stops the loop,
                // leaving size 1.
                if (answer_size != data.size() && answer_size > 0) {
                    for (int i = answer_size - 1; i >= 0; i--) {
                        String exampaper_paperid = data.get(i).getExampaper_paperid();
                        String exampaper_model = data.get(i).getExampaper_model();
                        String exampaper_questionid = data.get(i).getExampaper_questionid();
                        String currentnum = data.get(i).getExampaper_currentnum();
                        String questionId = exampaper_paperid + "_" + exampaper_model + "_" + exampaper_questionid + "_" + currentnum;
                        String answer = hash_select_answers.get(questionId);
                        if (TextUtils.isEmpty(answer)) {
                            hash_select_answers.remove(questionId);
                        } else {
                            break;
                        }
                    }
                }
                // Builds the "parameters" JSON object by hand from the first size() questions in
                // data order, for example {"p_1_q_1":"A","p_1_q_2":""}. When the map is empty, the
                // value sent is an empty string.
                if (hash_select_answers.size() != 0) {
                    builder1.append("{");
                }
                for (int i = 0; i < hash_select_answers.size(); i++) {
                    String exampaper_paperid = data.get(i).getExampaper_paperid();
                    String exampaper_model = data.get(i).getExampaper_model();
                    String exampaper_questionid = data.get(i).getExampaper_questionid();
                    String currentnum = data.get(i).getExampaper_currentnum();
                    String questionId = exampaper_paperid + "_" + exampaper_model + "_" + exampaper_questionid + "_" + currentnum;
                    String answer = hash_select_answers.get(questionId);
                    if (TextUtils.isEmpty(answer)) {
                        answer = "";
                    }

                    builder1.append("\"" + exampaper_paperid + "_" + exampaper_model + "_" + exampaper_questionid + "_" + currentnum + "\":\"" + answer + "\"");
                    if (i != hash_select_answers.size() - 1) {
                        builder1.append(",");
                    } else {
                        builder1.append("}");
                    }
                }
                LogUtil.e("parameters", builder1.toString());
                builder2.add("parameters", builder1.toString());
                builder2.add("status", "1");
                if (isContinue) {
                    builder2.add("answerid", answerid);
                } else {
                    builder2.add("answerid", answerid);
                }
                // Record metadata: "status" 1, the paper type, the load start time, and course
                // parameters when present.
                builder2.add("paper_type", paper_type + "");
                builder2.add("starttime", startTimeStr);
                addOccParams(builder2);
                //将本地答题存入数据库
                if (hash_select_answers.size() != 0 && paper_type == 0 && !TextUtils.isEmpty(examFrom)) {
                    TableOfMyAnswerBean table = new TableOfMyAnswerBean();
                    table.setParameters(builder1.toString());
                    table.setExampaper_id(dataOutBean.getPaperinfo().getExampaper_id());
                    table.setStatus("1");
                    if (getIntent().hasExtra("answerid")) {
                        table.setAnswer_id(getIntent().getStringExtra("answerid"));
                    } else {
                        table.setAnswer_id("answerid" + System.currentTimeMillis());
                    }
                    table.setPaper_type(paper_type + "");
                    table.setStarttime(startTimeStr);
                    table.setCommit_complete("0");
                    table.setUsetime(getTimeFromInt(second));
                    GreenDaoUtil.insertOrUpdataMyAnswerdata(table);
                }


                // All three outcomes dismiss the dialog and close the screen. The course entry
                // path uses finishToActivity with this class included, so the activities from the
                // top down to this one are finished.
                HttpClientManager.submitAnswer(this, builder2)
                        .compose(RxLifecycleUtils.bindToLifecycle(this))
                        .subscribe(new NetObserver<SubmitDataBean>() {
                            @Override
                            public void onResponse(String msg, SubmitDataBean data) {
                                super.onResponse(msg, data);
                                ToastUtils.showShort("保存成功");
                                // Other screens listening for PaperRefreshEvent are told to reload
                                // only when examFrom was given.
                                if (!TextUtils.isEmpty(examFrom))
                                    EventBus.getDefault().post(new PaperRefreshEvent(true));
                                dialog1.dismissDialog();
                                if (isFromOcc()) {
                                    ActivityUtils.finishToActivity(DailyPracticeActivity.class, true);
                                } else {
                                    DailyPracticeActivity.this.finish();
                                }
                            }

                            @Override
                            public void onError(int errorCode, String errorMsg) {
                                ToastUtils.showShort("保存失败");
                                dialog1.dismissDialog();
                                if (isFromOcc()) {
                                    ActivityUtils.finishToActivity(DailyPracticeActivity.class, true);
                                } else {
                                    DailyPracticeActivity.this.finish();
                                }
                            }

                            @Override
                            public void onNetError() {
                                ToastUtils.showShort("请先连接网络");
                                dialog1.dismissDialog();
                                DailyPracticeActivity.this.finish();
                            }
                        });
                break;
            case R.id.tv_restart://重新开始
                // Restart removes the pending reminder-hide task, hides the reminder, tells
                // short-answer pages to reset through ShortAnswerEvent(false), clears all answers,
                // returns to the first page and zeroes the timer. The timer keeps running from 0.
                handler.removeCallbacks(remindRunnable);
                rlRemind.setVisibility(View.GONE);
                EventBus.getDefault().post(new ShortAnswerEvent(false));
                hash_select_answers.clear();
                LogUtil.e("hash_select_answers", hash_select_answers.size() + "???");
                viewpager.setCurrentItem(0);
                second = 0;

                break;
            case R.id.tv_cancle_submit://取消交卷
                rlSubmit.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    DailyPracticeActivity.this.getWindow().setStatusBarColor(Color.WHITE);
                }
                break;
            case R.id.tv_submit: //立即交卷
                //将本地答题存入数据库
                if (paper_type == 0 && !TextUtils.isEmpty(examFrom)) {
                    StringBuilder builder4 = new StringBuilder();
                    builder4.append("{");
                    for (int i = 0; i < data.size(); i++) {
                        String exampaper_paperid = data.get(i).getExampaper_paperid();
                        String exampaper_model = data.get(i).getExampaper_model();
                        String exampaper_questionid = data.get(i).getExampaper_questionid();
                        String currentnum = data.get(i).getExampaper_currentnum();
                        String questionId = exampaper_paperid + "_" + exampaper_model + "_" + exampaper_questionid + "_" + currentnum;
                        String answer = hash_select_answers.get(questionId);
                        if (TextUtils.isEmpty(answer)) {
                            answer = "";
                        }

                        builder4.append("\"" + exampaper_paperid + "_" + exampaper_model + "_" + exampaper_questionid + "_" + currentnum + "\":\"" + answer + "\"");
                        if (i != data.size() - 1) {
                            builder4.append(",");
                        } else {
                            builder4.append("}");
                        }
                    }
                    if (data.size() == 0)
                        builder4.append("}");
                    TableOfMyAnswerBean table = new TableOfMyAnswerBean();
                    table.setParameters(builder4.toString());
                    table.setExampaper_id(dataOutBean.getPaperinfo().getExampaper_id());
                    table.setStatus("1");
                    if (getIntent().hasExtra("answerid")) {
                        table.setAnswer_id(getIntent().getStringExtra("answerid"));
                    } else {
                        table.setAnswer_id("answerid" + System.currentTimeMillis());
                    }
                    table.setPaper_type(paper_type + "");
                    table.setStarttime(startTimeStr);
                    table.setCommit_complete("0");
                    GreenDaoUtil.insertOrUpdataMyAnswerdata(table);
                }
                rlSubmit.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    DailyPracticeActivity.this.getWindow().setStatusBarColor(Color.WHITE);
                }
                // Submission always sends "status" 0; quiet exit is the only path that sends 1.
                setSubmitData("0");
                break;
            default:
                break;
        }
    }

    /**
     * 设置提交数据
     *
     * @param status 提交状态
     */
    private void setSubmitData(String status) {
        dialog.showDialog();
        if (paper_type == 0) {
            exampaperid = getIntent().getStringExtra("exampaperid");
            answerId = getIntent().getStringExtra("answerid");
            LogUtil.e(getClass().getSimpleName() + "  ", "exampaperid====" + exampaperid + "   answerId==" + answerId);
            if (NetMonitorUtil.isNetworkConnected(this)) {
                submitViaNet(status);
            } else {
                //如果本地没有试题id，则交卷失败
                if (TextUtils.isEmpty(exampaperid)) {
                    dialog.dismissDialog();
                    ToastUtils.showShort("网络连接失败,请检查网络");
                } else {
                    //本地有成绩报告则进入成绩报告页面；否则提示网络异常
                    String table = GreenDaoUtil.getReportResult(exampaperid, answerId);
                    if (TextUtils.isEmpty(table)) {
                        dialog.dismissDialog();
                        ToastUtils.showShort("网络连接失败,请检查网络");
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("exampaper_id", exampaperid);
                        intent.putExtra("answerid", answerId);
                        intent.putExtra("examname", exampaperName);
                        intent.putExtra("usetime", getTimeFromInt(second));
                        intent.putExtra("intent_papertype", paper_type);
                        addOccParams(intent);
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
     * Sends every question in data, with an unanswered one as "". For example, 3 questions with
     * only the first answered give {"k1":"A","k2":"","k3":""}. On success it opens
     * ReportCardActivity with the paper and answer ids from the reply and closes this screen; a
     * server error only shows a toast and stays open, while a network error closes the screen.
     */
    private void submitViaNet(String status) {
        StringBuilder builder3 = new StringBuilder();
        FormBody.Builder builder2 = new FormBody.Builder();
        builder2.add("exampaper_id", dataOutBean.getPaperinfo().getExampaper_id());
        builder3.append("{");
        for (int i = 0; i < data.size(); i++) {
            String exampaper_paperid = data.get(i).getExampaper_paperid();
            String exampaper_model = data.get(i).getExampaper_model();
            String exampaper_questionid = data.get(i).getExampaper_questionid();
            String currentnum = data.get(i).getExampaper_currentnum();
            String questionId = exampaper_paperid + "_" + exampaper_model + "_" + exampaper_questionid + "_" + currentnum;
            String answer = hash_select_answers.get(questionId);
            if (TextUtils.isEmpty(answer)) {
                answer = "";
            }
            builder3.append("\"" + exampaper_paperid + "_" + exampaper_model + "_" + exampaper_questionid + "_" + currentnum + "\":\"" + answer + "\"");
            if (i != data.size() - 1) {
                builder3.append(",");
            } else {
                builder3.append("}");
            }
        }
        builder2.add("times", "" + second);
        builder2.add("parameters", builder3.toString());
        builder2.add("status", status);
        builder2.add("answerid", answerid);
        builder2.add("paper_type", paper_type + "");
        builder2.add("starttime", startTimeStr);
        addOccParams(builder2);
        HttpClientManager.submitAnswer(this, builder2)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new NetObserver<SubmitDataBean>() {
                    @Override
                    public void onResponse(String msg, SubmitDataBean data) {
                        super.onResponse(msg, data);
                        //提交成功后进入成绩报告页面
                        ToastUtils.showShort("交卷成功");
                        if (!TextUtils.isEmpty(examFrom))
                            EventBus.getDefault().post(new PaperRefreshEvent(true));
                        Intent intent1 = new Intent(DailyPracticeActivity.this, ReportCardActivity.class);
                        intent1.putExtra("exampaper_id", "" + data.getExampaper_id());
                        intent1.putExtra("answerid", data.getAnswerid() + "");
                        intent1.putExtra("examname", tvHeadTitle.getText().toString());
                        intent1.putExtra("intent_papertype", paper_type);
                        addOccParams(intent1);
                        startActivity(intent1);
                        DailyPracticeActivity.this.finish();
                        dialog.dismissDialog();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        ToastUtils.showShort("交卷失败");
                        dialog.dismissDialog();
                    }

                    @Override
                    public void onNetError() {
                        ToastUtils.showShort("交卷失败,请先连接网络");
                        dialog.dismissDialog();
                        DailyPracticeActivity.this.finish();
                    }
                });
    }

    //显示提交页面
    private void showSubmitDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DailyPracticeActivity.this.getWindow().setStatusBarColor(getResources().getColor(R.color.color_700));
        }
        rlSubmit.setVisibility(View.VISIBLE);
        if ((hash_select_answers.size() == data.size())) {
            tvSubmitContent.setText("立即交卷？");
        } else {
            tvSubmitContent.setText("还有试题未做，是否交卷？");
        }
    }

    //从秒数获取时间
    private String getTimeFromInt(int second) {
        if (second <= 0)
            return "00:00";
        int minute = second / 60;
        int newSecond = second % 60;
        String strMinute = minute >= 10 ? String.valueOf(minute) : "0" + String.valueOf(minute);
        String strSecond = newSecond >= 10 ? String.valueOf(newSecond) : "0" + String.valueOf(newSecond);
        return strMinute + ":" + strSecond;
    }


    /**
     * One-second ticker started by getHttpData; it updates the time label and schedules itself
     * again as long as the handler is non-null.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            second++;
            tvTime.setText(getTimeFromInt(second));

            if (handler != null)
                handler.postDelayed(this, 1000);
        }
    };


    /**
     * Parses any paper reply. "flag" 1 loads the paper, -1 sends the user to login, and anything
     * else, or any exception while building the screen, shows no questions and finishes.
     */
    @Override
    public void getHttpData(String responseResult) {
        try {
            // The dialog is dismissed first, so every outcome below leaves it closed.
            dialog.dismissDialog();
            DailyPracticeBean dailyPracticeBean = new Gson().fromJson(responseResult, DailyPracticeBean.class);
            if (dailyPracticeBean.getFlag().equals("1")) {

                if (paper_type == 0) {
                    // Only type 0 replies are handed to onEvent, which stores them for the offline
                    // path in initData.
                    EventBus.getDefault().post(new StoreExampapaerDataEvent(responseResult));
                }
                //获取题目数据
                data = dailyPracticeBean.getData().getData();
                dataOutBean = dailyPracticeBean.getData();
                //获取预答题进度
                Map answer = dailyPracticeBean.getData().getAnswer();

                // A non-empty "answer" map means the paper is being resumed. Its "times" value
                // "mm:ss" becomes seconds, for example "03:20" gives 200; a non-numeric part
                // leaves second unchanged.
                if (answer != null && answer.size() > 0) {
                    LogUtil.e("pre_answer", answer.toString());
                    isContinue = true;
                    try {
                        //获取预答题时间
                        String times = dailyPracticeBean.getData().getTimes();
                        String[] finish = times.split(":");
                        second = Integer.parseInt(finish[0]) * 60 + Integer.parseInt(finish[1]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // Earlier answers are copied in under the server's keys, which must match the
                    // paperid_model_questionid_currentnum format used everywhere else.
                    for (Map.Entry entry : (Set<Map.Entry>) answer.entrySet()) {
                        String questionId = (String) entry.getKey();//试题id
                        String check = (String) entry.getValue();//答案
                        LogUtil.e("key", questionId);
                        hash_select_answers.put(questionId, check);
                    }
                }


                for (int i = 0; i < data.size(); i++) {
                    String exampaper_model = data.get(i).getExampaper_model();
                    // Models other than the four listed here get no page.
                    switch (exampaper_model) {
                        case "1"://单选
                            fragments.add(SingleChoiceFragment.newInstance(data.get(i), i));
                            break;
                        case "2"://多选
                            fragments.add(MultipleChoiceFragment.newInstance(data.get(i)));
                            break;
                        case "4"://意见
                            fragments.add(OpinionFragment.newInstance(data.get(i), i));
                            break;
                        case "6"://短问答
                            fragments.add(ShortAnswerFragment.newInstance(data.get(i)));
                            break;
                    }
                }
                MyViewPagerAdapter viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
                viewpager.setAdapter(viewPagerAdapter);
                // Resumes at the page after the answered count; for example, 3 earlier answers
                // open index 3, the fourth question. The reminder overlay is hidden after 3
                // seconds by a WeakRunnable unless column is "65".
                if (answer != null && answer.size() > 0) {
                    viewpager.setCurrentItem(answer.size());
                    if (!"65".equals(column)) {
                        rlRemind.setVisibility(View.VISIBLE);
                        remindRunnable = new WeakRunnable(rlRemind);
                        handler.postDelayed(remindRunnable, 3000);
                    }
                }
                String current = "";
                int num = data.size();
                String currentNumStr2 = data.get(0).getExampaper_currentnum();
                // Counter text for the first screen. On resume it shows answered+1, capped at the
                // total; for example, 3 of 10 answered gives "4/10". selectPosition is set here
                // because the page listener is added later and does not see the jump above.
                if (answer != null && answer.size() > 0) {
                    if (answer.size() < data.size()) {
                        current = answer.size() + 1 + "/" + num;
                    } else {
                        current = data.size() + "/" + num;
                    }
                    selectPosition = viewpager.getCurrentItem();
                } else {
                    // A currentnum of "0" on the first question means numbering follows the page
                    // position; otherwise the server's number is shown.
                    if (currentNumStr2.equals("0")) {
                        current = selectPosition + 1 + "/" + num;
                    } else {
                        current = currentNumStr2 + "/" + num;
                    }
                }


                int index = current.indexOf("/");
                SpannableStringBuilder builder = new SpannableStringBuilder(current);
                ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_f94f4f));
                // Colors the part before "/" red, so in "4/10" only "4" is red.
                builder.setSpan(redSpan, 0, index, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tvExampaperNum.setText(builder);

                // Seeds collection state from the reply's list of collected question ids.
                for (String s : dataOutBean.getCollected()) {
                    hash_collects.put(s, s);
                }
                String currentQId = data.get(0).getExampaper_questionid();
                if (!TextUtils.isEmpty(hash_collects.get(currentQId))) {
                    ivCollect.setImageResource(R.drawable.shoucangshiti_xuanzhong);
                } else {
                    ivCollect.setImageResource(R.drawable.shoucangshiti);
                }
                viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // Fires only while a drag is in progress on the first or last page and the
                        // pager rests with zero offset, which is how an overscroll past either end
                        // is detected.
                        if (isLastPage && isDragPage && positionOffsetPixels == 0) {
                            //滑到尾页时
                            if (canJumpPage) {
                                showSubmitDialog();
                            }
                        } else if (isFirstPage && isDragPage && positionOffsetPixels == 0) {
                            ToastUtils.showShort("这已经是第一题了");
                        }
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // maxPosition records the furthest page reached, which bounds the
                        // quiet-exit fill loop.
                        if (position > maxPosition) {
                            maxPosition = position;
                        }
                        selectPosition = position;
                        String current = "";
                        int num = fragments.size();
                        String currentNumStr = data.get(0).getExampaper_currentnum();
                        String currnetQId = data.get(position).getExampaper_questionid();
                        String exampaper_paperid = data.get(position).getExampaper_paperid();
                        String exampaper_model = data.get(position).getExampaper_model();
                        String currentnum = data.get(position).getExampaper_currentnum();
                        String questionId = exampaper_paperid + "_" + exampaper_model + "_" + currnetQId + "_" + currentnum;
                        // Visiting a page adds an empty answer entry, so later size checks count
                        // visited questions.
                        if (TextUtils.isEmpty(hash_select_answers.get(questionId))) {
                            hash_select_answers.put(questionId, "");
                        }
                        // Page count comes from fragments but the numbering rule comes from data's
                        // first item; for example, position 4 of 10 with currentnum "0" shows
                        // "5/10".
                        if (currentNumStr.equals("0")) {
                            current = selectPosition + 1 + "/" + num;
                        } else {
                            current = data.get(position).getExampaper_currentnum() + "/" + num;
                        }
                        int index = current.indexOf("/");
                        SpannableStringBuilder builder = new SpannableStringBuilder(current);
                        ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_f94f4f));
                        builder.setSpan(redSpan, 0, index, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        tvExampaperNum.setText(builder);

                        // The icon is updated only when some question is collected; with an empty
                        // map it keeps its current image.
                        if (hash_collects.size() > 0) {
                            if (!TextUtils.isEmpty(hash_collects.get(currnetQId))) {
                                ivCollect.setImageResource(R.drawable.shoucangshiti_xuanzhong);
                            } else {
                                ivCollect.setImageResource(R.drawable.shoucangshiti);
                            }
                        }
                        isLastPage = position == data.size() - 1;
                        isFirstPage = position == 0;
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        isDragPage = (state == ViewPager.SCROLL_STATE_DRAGGING);
                    }
                });
                // The start time and the timer begin only after the pages are built; the timer
                // resumes from the restored second value when resuming.
                startTimeStr = String.valueOf(System.currentTimeMillis() / 1000);
                handler.postDelayed(runnable, 1000);
            } else if (dailyPracticeBean.getFlag().equals("-1")) {
                //未登录
                Intent intent = new Intent();
                intent.setClass(this, LoginActivity.class);
                startActivity(intent);
                finish();
                nologin("");
            } else {
                ToastUtils.showShort("暂无试题");
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("暂无试题");
            finish();
        }
    }

    @Override
    public void requestError() {
        // Any request failure closes the screen after a connection toast.
        dialog.dismissDialog();
        ToastUtils.showShort("请先连接网络");
        finish();
    }

    @Override
    public void nologin(String msg) {
        dialog.dismissDialog();
        ToastUtils.showShort("请先登录");
        finish();
    }

    /**
     * Serves pages from the prebuilt fragments list; getItem and getCount both read that list, so
     * it must not be replaced while the pager is showing it.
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The answer sheet returns the chosen question index as "clickPosition"; -1 or no result
        // leaves the page unchanged.
        if (data != null && requestCode == 1000) {
            int clickPosition = data.getIntExtra("clickPosition", -1);
            if (clickPosition != -1)
                viewpager.setCurrentItem(clickPosition);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the ticker and setting the handler to null stops the timer after the
        // screen is gone.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
        fragments = null;
        data = null;
        dialog = null;
    }

    @Override
    public void onBackPressed() {
        // Back never calls the default behavior. It closes the submit overlay if open, otherwise
        // shows the exit options, so leaving the screen goes through quiet exit or a submission.
        if (rlSubmit.getVisibility() == View.VISIBLE) {
            rlSubmit.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                DailyPracticeActivity.this.getWindow().setStatusBarColor(Color.WHITE);
            }
        } else {
            rlOrder.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                DailyPracticeActivity.this.getWindow().setStatusBarColor(getResources().getColor(R.color.color_700));
            }
        }
    }

    /**
     * Stores the paper JSON on a background thread so the offline branch of initData can read it
     * back by paper id.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(StoreExampapaerDataEvent storeExampapaerDataEvent) {
        GreenDaoUtil.insertExampaperData(storeExampapaerDataEvent.getDailyPracticeBean());
    }


    /**
     * Lets other components open the hand-in overlay by posting a SubmitEvent with isSubmit true.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onSubmitEvent(SubmitEvent submitEvent) {
        if (submitEvent.isSubmit()) {
            showSubmitDialog();
        }
    }


    /**
     * Adds course_id, lessonid and client_type only when both course and lesson extras are
     * non-empty; otherwise the form is left unchanged.
     */
    private void addOccParams(FormBody.Builder builder) {
        String course_id = getIntent().getStringExtra("courseid");
        String lesson_id = getIntent().getStringExtra("lessonid");
        if (!TextUtils.isEmpty(course_id) && !TextUtils.isEmpty(lesson_id)) {
            builder.add("course_id", course_id);
            builder.add("lessonid", lesson_id);
            //客户端类型
            builder.add("client_type", "3");
        }
    }

    /**
     * Intent counterpart of the method above, so report and answer sheet screens receive the same
     * course and lesson ids.
     */
    private void addOccParams(Intent intent) {
        String course_id = getIntent().getStringExtra("courseid");
        String lesson_id = getIntent().getStringExtra("lessonid");
        if (!TextUtils.isEmpty(course_id) && !TextUtils.isEmpty(lesson_id)) {
            intent.putExtra("lessonid", lesson_id);
            intent.putExtra("courseid", course_id);
        }
    }

    /**
     * Returns "" instead of null when the lesson extra is absent.
     */
    private String getLessonId() {
        String lesson_id = getIntent().getStringExtra("lessonid");
        return TextUtils.isEmpty(lesson_id) ? "" : lesson_id;
    }

    /**
     * Returns "" instead of null when the course extra is absent.
     */
    private String getCourseId() {
        String course_id = getIntent().getStringExtra("courseid");
        return TextUtils.isEmpty(course_id) ? "" : course_id;
    }

    //是否带有课程和课时信息进入
    private boolean isFromOcc() {
        String course_id = getIntent().getStringExtra("courseid");
        String lesson_id = getIntent().getStringExtra("lessonid");
        if (!TextUtils.isEmpty(course_id) && !TextUtils.isEmpty(lesson_id)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * dataOutBean is null until a paper has loaded.
     */
    public DataOutBean getDataOutBean() {
        return dataOutBean;
    }

    /**
     * Returns the live map, not a copy, so changes made through it are seen by every save and
     * submit path.
     */
    public HashMap<String, String> getSelectAnswers() {
        return hash_select_answers;
    }

    public ViewPager getViewpager() {
        return viewpager;
    }

    /**
     * Static, and holding the layout through a WeakReference, so a queued task does not keep the
     * view alive; when run, it hides the reminder if the view still exists.
     */
    private static final class WeakRunnable implements Runnable {
        private final WeakReference<RelativeLayout> mRelativeLayout;

        private WeakRunnable(RelativeLayout relativeLayout) {
            mRelativeLayout = new WeakReference<>(relativeLayout);
        }

        @Override
        public void run() {
            RelativeLayout relativeLayout = mRelativeLayout.get();
            if (relativeLayout != null) {
                relativeLayout.setVisibility(View.GONE);
            }
        }
    }
}
