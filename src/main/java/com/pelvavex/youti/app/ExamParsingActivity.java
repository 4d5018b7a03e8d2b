/*
 * Shows a paged analysis of questions, one fragment per question inside a ViewPager, for either a
 * finished exam (parse_from 0) or a browsed list of wrong or collected questions (parse_from 1 to
 * 4). loadData picks the first request from the launch extras, and every successful reply lands in
 * getHttpData. On the first load getHttpData builds the fragments, the adapter and the page
 * listener; when isLoadMore is set it appends a further page instead. Moving past the last loaded
 * question, by button or by a blocked drag, requests page selectPosition + 1. A delete or collect
 * clicked at that edge sets a flag so the action runs only after the append. selectPosition, size,
 * the bean list and the fragments list are shared by all handlers, and delete and un-collect
 * remove the same index from both lists so they stay aligned.
 */
package com.pelvavex.youti.app;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.youti.app.base.BaseFragment;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.CollectBean;
import com.pelvavex.youti.app.bean.DataBeanX;
import com.pelvavex.youti.app.bean.DataWrongBean;
import com.pelvavex.youti.app.bean.DeleteCollectEvent;
import com.pelvavex.youti.app.bean.DeleteErrorEvent;
import com.pelvavex.youti.app.bean.DeleteErrorKnowledgeEvent;
import com.pelvavex.youti.app.bean.MyOrderDeleteBean;
import com.pelvavex.youti.app.bean.WrongTopicBean;
import com.pelvavex.youti.app.fragment.MultipleChoiceParsingFragment;
import com.pelvavex.youti.app.fragment.OpinionParsingFragment;
import com.pelvavex.youti.app.fragment.ShortAnswerParsingFragment;
import com.pelvavex.youti.app.fragment.SingleParsingFragment;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.NetMonitorUtil;
import com.pelvavex.youti.app.utils.OkhttpUtil;
import com.pelvavex.youti.app.utils.ToastUtil;
import com.pelvavex.youti.app.view.MyProgressDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 考试页解析页
 */
public class ExamParsingActivity extends BaseActivity implements BaseIF {
    /**
     * Views bound by Butter Knife from the layout returned by getContentViewId. loadData hides
     * tv_time and iv_submit_exam for every source except 0, and shows iv_remove for sources 1 and
     * 3.
     */
    @BindView(R.id.iv_head_submit_error)
    ImageView ivHeadSubmitError;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_exampaper_num)
    TextView tvExampaperNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_remove)
    ImageView ivRemove;
    @BindView(R.id.iv_submit_exam)
    ImageView ivSubmitExam;
    /**
     * Created once, on the first successful load. Later pages only notify it, so every append path
     * assumes that first load has already happened.
     */
    private MyViewPagerAdapter viewPagerAdapter;
    /**
     * One fragment per question, in the same order as dataWrongBeanList. The adapter reads this
     * list directly, so removing an index here must be paired with the same removal in the bean
     * list and a notifyDataSetChanged call.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    /**
     * Questions loaded so far. It is assigned from the first successful response and grown by
     * addAll on each appended page, so it stays null until that first load succeeds.
     */
    private List<DataWrongBean> dataWrongBeanList;
    private MyProgressDialog dialog;
    /**
     * Maps a question id to itself when collected, or to an empty string after un-collecting. Only
     * a non-empty value counts as collected, so entries are overwritten rather than removed.
     */
    private HashMap<String, String> hash_collects = new HashMap<>();
    /**
     * Time taken, shown in tv_time for source 0 only.
     */
    private String times;
    /**
     * Source of this page as the branches treat it: 0 is the exam analysis, 1 and 3 are
     * wrong-question lists, 2 and 4 are collection lists, and -1 means the extra was missing.
     */
    private int parse_from;
    /**
     * Total question count used by the counter and the end-of-list checks. For source 0 it is the
     * loaded list size; otherwise it is the server total, which may exceed what is loaded. A value
     * of 0 is treated like standing at the last loaded item. Successful deletes (sources 1, 3) and
     * un-collects (sources 2, 4) decrement it.
     */
    private int size = 0;
    /**
     * Payload of the most recent successful page; each fragment built from that page also receives
     * it.
     */
    private DataBeanX data;
    /**
     * isLastPage and isFirstPage are recomputed on each page selection, and isDragPage holds only
     * while the user drags. Together they detect a drag past either end of the loaded pages.
     */
    private boolean isLastPage = false;
    private boolean isFirstPage = false;
    private boolean isDragPage = false;
    private boolean canJumpPage = true;
    /**
     * List id sent with every page request in sources 1 to 4 and carried in the refresh events.
     */
    private String pid_id;
    /**
     * Index of the page shown, set in onPageSelected. It also indexes dataWrongBeanList and
     * fragments for delete, collect and error reports, and selectPosition + 1 is sent as the next
     * page number.
     */
    private int selectPosition;
    /**
     * Set when a follow-up page request is sent, so getHttpData appends instead of rebuilding. It
     * is cleared on the next success or in requestError, and it stops the drag handler from
     * sending a second request while one is pending.
     */
    private boolean isLoadMore = false;
    private int paperType = -1;//试卷类型，为0时无网络可读取本地缓存
    /**
     * Both deferred flags are consumed in getHttpData after the append, so the delete or collect
     * then runs on the longer list.
     */
    private boolean isMoreDeleteClick = false;//判断是否在加载下一页时点击删除，默认false
    private boolean isMoreCollectClick = false;//判断是否在加载下一页时点击收藏，默认false

    /**
     * Keyed as paperId_model_questionId_currentNum and valued with the user's answer or an empty
     * string. It is filled only on the first load and passed to the answer sheet.
     */
    private HashMap<String, String> hash_select_answers = new HashMap<>();//日常答题卡

    /**
     * @param paperType      试卷类型
     * @param parse_from     解析页来源
     * @param answerid       答案id
     * @param exampaper_id   试卷id
     * @param exampaper_type 试卷类型
     * @param times          用时
     * @param title_name     试卷名称
     */
    public static void actionReportParse(Context context, int paperType, int parse_from, String answerid, String exampaper_id, String exampaper_type, String times, String title_name) {
        // Extras are read back in loadData under these same keys. paperType decides whether an
        // offline cache is tried when there is no network.
        Intent intent = new Intent(context, ExamParsingActivity.class);
        intent.putExtra("intent_papertype", paperType);
        intent.putExtra("intent_parse_from", parse_from);
        intent.putExtra("answerid", answerid);
        intent.putExtra("exampaper_id", exampaper_id);
        intent.putExtra("exampaper_type", exampaper_type);
        intent.putExtra("times", times);
        intent.putExtra("title_name", title_name);
        context.startActivity(intent);
    }

    /**
     * @param parse_from 解析页来源
     * @param pid_id     题目id
     * @param page       第几页
     * @param title_name 科目
     */
    public static void actionECParse(Context context, int parse_from, String pid_id, String page, String title_name) {
        // No paper type is put here, so loadData reads -1 and never tries the offline cache. The
        // page number travels as a string under p.
        Intent intent = new Intent(context, ExamParsingActivity.class);
        intent.putExtra("intent_parse_from", parse_from);
        intent.putExtra("pid_id", pid_id);
        intent.putExtra("p", page);
        intent.putExtra("title_name", title_name);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_exam_parsing;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //浅色状态栏，状态栏文字和图标显示为深色
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Chooses the first request from parse_from. Whichever path succeeds ends in getHttpData,
     * which is also where the dialog is dismissed.
     */
    @Override
    protected void loadData() {
        super.loadData();
        dialog = new MyProgressDialog(this, "正在加载中...");
        Intent intent = getIntent();
        paperType = intent.getIntExtra("intent_papertype", -1);
        parse_from = intent.getIntExtra("intent_parse_from", -1);
        String title_name = intent.getStringExtra("title_name");
        tvHeadTitle.setText(title_name);
        if (parse_from == 0) {//考试页-解析页
            String exampaper_id = intent.getStringExtra("exampaper_id");
            String answerid = intent.getStringExtra("answerid");
            String exampaper_type = intent.getStringExtra("exampaper_type");
            times = intent.getStringExtra("times");
            tvTime.setText(times);

            dialog.showDialog();
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("exampaper_id", exampaper_id);
            builder.add("answerid", answerid);
            builder.add("exampaper_type", exampaper_type);

            // Only paper type 0 has an offline fallback; every other type goes straight to the
            // network.
            if (paperType == 0) {
                if (NetMonitorUtil.isNetworkConnected(this)) {
                    OkhttpUtil.postDataHttp(builder, "http://api.question-bank.example/problemsApp/ShowAnalysis", this, this);
                } else {
                    // The cached response is passed straight to getHttpData, so offline data
                    // follows the same parsing path as a network reply. The cache key uses 1 when
                    // exampaper_type is 1 and 2 for anything else, including null.
                    String wrongParseResult = null;
                    if (TextUtils.equals("1", exampaper_type)) {
                        wrongParseResult = GreenDaoUtil.getWrongParseResult("1", exampaper_id, answerid);
                    } else {
                        wrongParseResult = GreenDaoUtil.getWrongParseResult("2", exampaper_id, answerid);
                    }
                    // With nothing cached the dialog is dismissed and no adapter is ever set, so
                    // the pager stays empty.
                    if (!TextUtils.isEmpty(wrongParseResult))
                        getHttpData(wrongParseResult);
                    else
                        dialog.dismissDialog();
                }
            } else {
                OkhttpUtil.postDataHttp(builder, "http://api.question-bank.example/problemsApp/ShowAnalysis", this, this);
            }
        } else {//收藏或是错题
            // Time and answer-sheet controls belong to the exam analysis, so they are hidden for
            // the list sources.
            dialog.showDialog();
            tvTime.setVisibility(View.GONE);
            ivSubmitExam.setVisibility(View.GONE);
            pid_id = intent.getStringExtra("pid_id");
            String page = intent.getStringExtra("p");
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("pid_id", pid_id);
            builder.add("p", page);
            // Sources 1 and 3 use the wrong-question list request and get the remove button;
            // sources 2 and 4 use the collection list request.
            if (parse_from == 1 || parse_from == 3) {
                OkhttpUtil.postDataHttp(builder, "http://api.question-bank.example/problemsApp/BrowseError", this, this);
                ivRemove.setVisibility(View.VISIBLE);
            } else if (parse_from == 2 || parse_from == 4) {
                OkhttpUtil.postDataHttp(builder, "http://api.question-bank.example/problemsApp/BrowseCollect", this, this);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.iv_head_back, R.id.iv_head_submit_error, R.id.iv_submit_exam, R.id.iv_next, R.id.iv_remove, R.id.iv_collect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_back:
                finish();
                break;
            // The answer sheet receives the full answer map, the loaded list with its size, the
            // title, and paper type -2. The button is visible only for source 0.
            case R.id.iv_submit_exam://显示日常答题卡
                Intent intent1 = new Intent(this, DailyAnswerSheetActivity.class);
                intent1.putExtra("hash_select_answers", hash_select_answers);
                intent1.putExtra("examname", tvHeadTitle.getText().toString());
                intent1.putExtra("size", dataWrongBeanList.size());
                intent1.putExtra("intent_papertype", -2);
                intent1.putExtra("data", (Serializable)dataWrongBeanList);
                startActivity(intent1);
                break;
            // Reports an error on the question now shown, identified by its question id and paper
            // id.
            case R.id.iv_head_submit_error:
                Intent intent = new Intent(this, TestErrorActivity.class);
                intent.putExtra("question_id", dataWrongBeanList.get(selectPosition).getWrongtopic_questionid());
                intent.putExtra("exampaper_id", dataWrongBeanList.get(selectPosition).getWrongtopic_paperid());
                startActivity(intent);
                break;
            case R.id.iv_next:
                //下一题
                int currentDataSize = fragments.size();
                LogUtil.e("selectPosition", selectPosition + "????" + size + "????" + fragments.size());
                if (selectPosition != currentDataSize - 1) {//  最后一题不往下翻 切换页面
                    viewpager.setCurrentItem(selectPosition + 1);
                } else {//最后一题 加载下一页
                    if (selectPosition < size - 1) {//并且没到最后一道题
                        dialog.showDialog();
                        FormBody.Builder builder1 = new FormBody.Builder();
                        builder1.add("pid_id", pid_id);
                        builder1.add("p", (selectPosition + 1) + "");
                        if (parse_from == 1 || parse_from == 3) {
                            OkhttpUtil.postDataHttp(builder1, "http://api.question-bank.example/problemsApp/BrowseError", this, this);
                            ivRemove.setVisibility(View.VISIBLE);
                            isLoadMore = true;
                        } else if (parse_from == 2 || parse_from == 4) {
                            OkhttpUtil.postDataHttp(builder1, "http://api.question-bank.example/problemsApp/BrowseCollect", this, this);
                            isLoadMore = true;
                        }
                    } else {
                        new ToastUtil(this, "这已经是最后一题了");
                    }
                }
                break;
            case R.id.iv_collect:
                //如果是拉取全部数据时并且没有拉完全部数据 先收藏第一页数据  Url错误 code每页总数错误也是size==0
                if (parse_from == 1 || parse_from == 3 || parse_from == 2 || parse_from == 4 || parse_from == 0) {//错题或是收藏
                    // When size is 0 or the last loaded item is shown, a collect may have to wait
                    // for the next page; otherwise it runs at once.
                    if (size == 0 || selectPosition >= dataWrongBeanList.size() - 1) {
                        // Exam and wrong-question sources only toggle a flag, so the list length
                        // does not matter and the collect runs directly.
                        if (parse_from == 0 || parse_from == 1 || parse_from == 3) {//考试页或是错题//错题中没有移除时可以收藏
                            commonCollect(dataWrongBeanList);
                        } else {
                            // In collection sources a successful collect removes the item. So when
                            // more questions exist, the next page is fetched first and
                            // commonCollect runs after the append in getHttpData.
                            if (selectPosition < size - 1) {//还有下一页时先加载下一页再收藏
                                dialog.showDialog();
                                FormBody.Builder builder1 = new FormBody.Builder();
                                builder1.add("pid_id", pid_id);
                                if (parse_from == 1 || parse_from == 3) {
                                    builder1.add("p", (selectPosition + 1) + "");
                                    OkhttpUtil.postDataHttp(builder1, "http://api.question-bank.example/problemsApp/BrowseError", this, this);
                                    ivRemove.setVisibility(View.VISIBLE);
                                    isLoadMore = true;
                                    isMoreCollectClick = true;
                                } else if (parse_from == 2 || parse_from == 4) {
                                    builder1.add("p", (selectPosition + 1) + "");
                                    OkhttpUtil.postDataHttp(builder1, "http://api.question-bank.example/problemsApp/BrowseCollect", this, this);
                                    isLoadMore = true;
                                    isMoreCollectClick = true;
                                }
                            } else {
                                commonCollect(dataWrongBeanList);
                            }
                        }
                    } else {
                        commonCollect(dataWrongBeanList);
                    }
                }
                break;
            case R.id.iv_remove:
                //如果是拉取全部数据时并且没有拉完全部数据 先删除第一页数据  Url错误 code每页总数错误也是size==0
                if (size == 0 || selectPosition >= dataWrongBeanList.size() - 1) {
                    dialog.showDialog();
                    // For source 0 this button only closes the page.
                    if (parse_from == 0) {//考试页
                        finish();
                        dialog.dismissDialog();
                    } else {
                        if (selectPosition < size - 1) {//还有下一页时先加载下一页再删除
                            FormBody.Builder builder1 = new FormBody.Builder();
                            builder1.add("pid_id", pid_id);
                            builder1.add("p", (selectPosition + 1) + "");
                            if (parse_from == 1 || parse_from == 3) {
                                OkhttpUtil.postDataHttp(builder1, "http://api.question-bank.example/problemsApp/BrowseError", this, this);
                                ivRemove.setVisibility(View.VISIBLE);
                                isLoadMore = true;
                                isMoreDeleteClick = true;
                            } else if (parse_from == 2 || parse_from == 4) {
                                OkhttpUtil.postDataHttp(builder1, "http://api.question-bank.example/problemsApp/BrowseCollect", this, this);
                                isLoadMore = true;
                                isMoreDeleteClick = true;
                            }
                        } else {
                            deleteWrongTopic(dataWrongBeanList);
                        }
                    }
                } else {
                    // Away from the edge the delete runs at once on the current index.
                    dialog.showDialog();
                    deleteWrongTopic(dataWrongBeanList);
                }
                break;
        }
    }

    /**
     * 网络请求回调
     *
     * @param responseResult
     */
    @Override
    public void getHttpData(String responseResult) {
        // Flag 1 means success. Any other flag only dismisses the dialog and leaves the lists and
        // the pager unchanged.
        Gson gson = new Gson();
        WrongTopicBean wrongTopicBean = gson.fromJson(responseResult, WrongTopicBean.class);
        if (wrongTopicBean.getFlag().equals("1")) {
            // Append path: the new beans are added to the list and matching fragments are added in
            // the same order, then the adapter is notified. A pending delete or collect then runs
            // and handles the dialog itself; otherwise the dialog is dismissed here.
            if (isLoadMore) {//加载下一页
                isLoadMore = false;
                data = wrongTopicBean.getData();
                List<DataWrongBean> dataWrongBeanListMore = data.getData();
                dataWrongBeanList.addAll(dataWrongBeanListMore);
                LogUtil.e("isLoadMore", isLoadMore + "????");
                // Model codes 1, 2, 4 and 6 map to single-choice, multiple-choice, discussion and
                // short-answer fragments, and only the discussion fragment is given the ViewPager.
                // Any other code adds no fragment.
                for (int i = 0; i < dataWrongBeanListMore.size(); i++) {
                    DataWrongBean dataWrongBean = dataWrongBeanListMore.get(i);
                    String wrongtopic_model = dataWrongBeanListMore.get(i).getWrongtopic_model();
                    if (wrongtopic_model.equals("1")) {//单选
                        fragments.add(new SingleParsingFragment(dataWrongBean, data));
                    } else if (wrongtopic_model.equals("2")) {//多选
                        fragments.add(new MultipleChoiceParsingFragment(dataWrongBean, data));
                    } else if (wrongtopic_model.equals("4")) {//论述
                        fragments.add(new OpinionParsingFragment(dataWrongBean, data, viewpager));
                    } else if (wrongtopic_model.equals("6")) {//简答
                        fragments.add(new ShortAnswerParsingFragment(dataWrongBean, data));
                    }
                }
                LogUtil.e("dataWrongBeanList", dataWrongBeanListMore.size() + "???????" + dataWrongBeanList.size() + "???" + fragments.size());
                viewPagerAdapter.notifyDataSetChanged();
                if (isMoreDeleteClick) {
                    isMoreDeleteClick = false;
                    deleteWrongTopic(dataWrongBeanList);
                } else if (isMoreCollectClick) {
                    isMoreCollectClick = false;
                    commonCollect(dataWrongBeanList);
                }
                else {
                    dialog.dismissDialog();
                }
            } else {//第一次拉去数据
                // First load: replaces the list reference and builds everything the other handlers
                // rely on.
                data = wrongTopicBean.getData();
                data.getPart();
                dataWrongBeanList = data.getData();
                for (int i = 0; i < dataWrongBeanList.size(); i++) {
                    DataWrongBean dataWrongBean = dataWrongBeanList.get(i);
                    String user_correctanswer = dataWrongBean.getUser_correctanswer();//我的回答
                    String partId = dataWrongBean.getWrongtopic_paperid();
                    String wrongtopic_model = dataWrongBean.getWrongtopic_model();
                    String questionid = dataWrongBean.getWrongtopic_questionid();
                    String currentnum = dataWrongBean.getWrongtopic_currentnum();
                    LogUtil.e("answer", user_correctanswer + "???");
                    // Every loaded question gets an answer-map entry, empty when the user gave no
                    // answer.
                    if (TextUtils.isEmpty(user_correctanswer)) {
                        hash_select_answers.put(partId + "_" + wrongtopic_model + "_" + questionid + "_" + currentnum, "");
                    } else {
                        hash_select_answers.put(partId + "_" + wrongtopic_model + "_" + questionid + "_" + currentnum, user_correctanswer);
                    }
                    if (wrongtopic_model.equals("1")) {//单选
                        fragments.add(new SingleParsingFragment(dataWrongBean, data));
                    } else if (wrongtopic_model.equals("2")) {//多选
                        fragments.add(new MultipleChoiceParsingFragment(dataWrongBean, data));
                    } else if (wrongtopic_model.equals("4")) {//论述
                        fragments.add(new OpinionParsingFragment(dataWrongBean, data, viewpager));
                    } else if (wrongtopic_model.equals("6")) {//简答
                        fragments.add(new ShortAnswerParsingFragment(dataWrongBean, data));
                    }
                }
                // The adapter and the listener below are created only here, which is why the
                // append path can simply notify.
                viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
                viewpager.setAdapter(viewPagerAdapter);
                // Source 0 counts what came back, while list sources use data.getTotal(). For
                // example, a total of 35 with 10 loaded gives size 35 and a counter of 1/35.
                if (parse_from == 0) {
                    size = dataWrongBeanList.size();
                } else {
                    size = Integer.parseInt(data.getTotal());
                }

                // Only the part before the slash is coloured. For "1/35", indexOf gives 1, so the
                // span [0,1) covers the "1"; for "12/35" it would cover "12".
                String examper = "1/" + size;
                int i = examper.indexOf("/");
                SpannableStringBuilder builder = new SpannableStringBuilder(examper);
                //ForegroundColor是字体前景色，以下代表从0~i设置为color_f94f4f这种颜色
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f94f4f)), 0, i, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tvExampaperNum.setText(builder);
                // Exam and wrong-question sources record the ids from data.getCollected() and set
                // the icon for the first question. In collection sources every shown item is
                // collected, so the icon is always shoucangshiti_xuanzhong.
                if (!(parse_from == 2 || parse_from == 4)) {//判断是否是收藏
                    List<String> collected = data.getCollected();
                    for (String collect : collected) {
                        hash_collects.put(collect, collect);
                    }
                    String exampaper_questionid = dataWrongBeanList.get(0).getWrongtopic_questionid();
                    if (!TextUtils.isEmpty(hash_collects.get(exampaper_questionid))) {
                        ivCollect.setImageResource(R.drawable.shoucangshiti_xuanzhong);
                    } else {
                        ivCollect.setImageResource(R.drawable.shoucangshiti);
                    }
                } else {
                    ivCollect.setImageResource(R.drawable.shoucangshiti_xuanzhong);
                }
                viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        LogUtil.e("count", viewPagerAdapter.getCount() + "????" + size + "?????" + data.getTotal());
                        // Fires when a drag on the last loaded page cannot move (pixel offset 0)
                        // and no page request is pending. It then requests page selectPosition + 1
                        // just as the next button does, or toasts at the true end. The isLoadMore
                        // check keeps repeated scroll callbacks from sending duplicate requests.
                        if (isLastPage && isDragPage && positionOffsetPixels == 0 && !isLoadMore) {//最后一页并且拖拽不失败
                            if (canJumpPage) {
                                if (selectPosition < size - 1) {//并且没到最后一道题
                                    FormBody.Builder builder = new FormBody.Builder();
                                    builder.add("pid_id", pid_id);
                                    builder.add("p", (selectPosition + 1) + "");
                                    dialog.showDialog();
                                    if (parse_from == 1 || parse_from == 3) {
                                        OkhttpUtil.postDataHttp(builder, "http://api.question-bank.example/problemsApp/BrowseError", ExamParsingActivity.this, ExamParsingActivity.this);
                                        ivRemove.setVisibility(View.VISIBLE);
                                        isLoadMore = true;
                                    } else if (parse_from == 2 || parse_from == 4) {
                                        OkhttpUtil.postDataHttp(builder, "http://api.question-bank.example/problemsApp/BrowseCollect", ExamParsingActivity.this, ExamParsingActivity.this);
                                        isLoadMore = true;
                                    }
                                } else {
                                    new ToastUtil(ExamParsingActivity.this, "这已经是最后一题了");
                                }
                            }
                        } else if (isFirstPage && isDragPage && positionOffsetPixels == 0) {//第一页继续向前拖拽
                            new ToastUtil(ExamParsingActivity.this, "这已经是第一题了");
                        }
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // selectPosition is set here before any handler reads it, so every click
                        // acts on the page shown. isLastPage below compares against
                        // fragments.size(), so it follows appended pages.
                        selectPosition = position;
                        String examper = (position + 1) + "/" + size;
                        int i = examper.indexOf("/");
                        SpannableStringBuilder builder = new SpannableStringBuilder(examper);
                        //ForegroundColor是字体前景色，以下代表从0~i设置为color_f94f4f这种颜色
                        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f94f4f)), 0, i, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        tvExampaperNum.setText(builder);

                        // The icon is refreshed only for the toggle sources and only once some
                        // collected id is known. With an empty map the icon keeps its last state.
                        if ((parse_from == 0 || parse_from == 1 || parse_from == 3) && hash_collects.size() > 0) {
                            String exampaper_questionid = dataWrongBeanList.get(position).getWrongtopic_questionid();
                            if (!TextUtils.isEmpty(hash_collects.get(exampaper_questionid))) {
                                ivCollect.setImageResource(R.drawable.shoucangshiti_xuanzhong);
                            } else {
                                ivCollect.setImageResource(R.drawable.shoucangshiti);
                            }
                        }
                        //判断是否到最后一页
                        isLastPage = (position == fragments.size() - 1);
                        isFirstPage = position == 0;
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        // State 1 is SCROLL_STATE_DRAGGING; both idle and settling clear the flag.
                        isDragPage = state == 1;
                    }
                });
                dialog.dismissDialog();
            }
        } else {
            dialog.dismissDialog();
        }
    }

    /**
     * 网络请求回调
     */
    @Override
    public void requestError() {
        // Clears the append flag and both deferred actions. A failed page request therefore does
        // not make the next response append, delete or collect.
        isLoadMore = false;
        isMoreDeleteClick = false;
        isMoreCollectClick = false;
        dialog.dismissDialog();
    }

    @Override
    public void nologin(String message) {
        // Only the dialog is closed; no flag is reset here.
        dialog.dismissDialog();
    }

    /**
     * Serves fragments straight from the activity's shared list, so its count and items change as
     * soon as that list does.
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

        @Override
        public int getItemPosition(Object object) {
            //返回POSITION_NONE，notifyDataSetChanged()时重建fragment，这样子就可以动态修改fragment
            return POSITION_NONE;
        }
    }

    /**
     * 删除错题
     */
    public void deleteWrongTopic(List<DataWrongBean> dataWrongBeanList) {
        // Deletes by the current question's id and updates local state only after the server
        // reports flag 1.
        FormBody.Builder builder1 = new FormBody.Builder();
        builder1.add("id", dataWrongBeanList.get(selectPosition).getWrongtopic_questionid());
        OkhttpUtil.postDataHttp(builder1, "http://api.question-bank.example/problemsApp/DelError", this, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                Gson gson = new Gson();
                MyOrderDeleteBean deleteBean = gson.fromJson(responseResult, MyOrderDeleteBean.class);
                if (deleteBean.getFlag().equals("1")) {
                    // Only sources 1 and 3 decrement size, and each posts its own event type with
                    // the list id. The prefix decrement means the event carries the count after
                    // removal, e.g. 5 becomes "4".
                    if (parse_from == 1) {//我的错题中刷新首页
                        if (size > 0) {
                            EventBus.getDefault().post(new DeleteErrorEvent(String.valueOf(--size), pid_id));
                        }
                    } else if (parse_from == 3) {//我的错题知识点中刷新知识点详情
                        if (size > 0) {
                            EventBus.getDefault().post(new DeleteErrorKnowledgeEvent(String.valueOf(--size), pid_id));
                        }
                    }
                    // An emptied list closes the page with a toast chosen by source.
                    if (size == 0) {
                        finish();
                        if (parse_from == 1 || parse_from == 3)
                            new ToastUtil(ExamParsingActivity.this, "当前科目已无错题");
                        else if (parse_from == 2 || parse_from == 4)
                            new ToastUtil(ExamParsingActivity.this, "当前科目没有试题");
                    } else {
                        if (ExamParsingActivity.this.dataWrongBeanList.size() == 0) {
                            new ToastUtil(ExamParsingActivity.this, "???");
                        } else {
                            new ToastUtil(ExamParsingActivity.this, "删除成功");
                            String examper;
                            // If selectPosition still fits the reduced size, the counter keeps its
                            // number; otherwise it shows size/size. Example: deleting index 4 of 5
                            // leaves size 4, and 4 > 3, so the counter shows 4/4.
                            if (selectPosition <= size - 1) {
                                examper = (selectPosition + 1) + "/" + size;
                            } else {
                                examper = size + "/" + size;
                            }
                            int i = examper.indexOf("/");
                            SpannableStringBuilder builder = new SpannableStringBuilder(examper);
                            //ForegroundColor是字体前景色，以下代表从0~i设置为color_f94f4f这种颜色
                            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f94f4f)), 0, i, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            tvExampaperNum.setText(builder);
                            // The bean and its fragment are removed at the same index.
                            // POSITION_NONE in the adapter makes notifyDataSetChanged rebuild the
                            // pages, so the following question moves into view.
                            ExamParsingActivity.this.dataWrongBeanList.remove(selectPosition);
                            fragments.remove(selectPosition);
                            viewPagerAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    new ToastUtil(ExamParsingActivity.this, "删除失败");
                }
                // The dialog is dismissed on every outcome, including those that finish the page.
                dialog.dismissDialog();
            }

            @Override
            public void requestError() {
                dialog.dismissDialog();
            }

            @Override
            public void nologin(String message) {
                dialog.dismissDialog();
            }
        });
    }

    /**
     * 收藏或是取消收藏
     */
    public void commonCollect(List<DataWrongBean> dataWrongBeanList) {
        //收藏或是取消收藏
        FormBody.Builder builder = new FormBody.Builder();
        // The question id and the user's answer at selectPosition are sent together.
        final String exampaper_questionid = dataWrongBeanList.get(selectPosition).getWrongtopic_questionid();
        builder.add("question_id", exampaper_questionid);

        //添加答案
        if (dataWrongBeanList != null && dataWrongBeanList.size() != 0) {
            String user_correctanswer = dataWrongBeanList.get(selectPosition).getUser_correctanswer();
            builder.add("answer", user_correctanswer);
        }

        // Collection sources always send is_type 2, which removes the item. The other sources
        // toggle by the map before the request: an id mapped to itself is sent as 2 and set to
        // empty, while an absent or empty id is sent as 1 and mapped to itself.
        if (parse_from != 0 && parse_from != 1 && parse_from != 3) {//不是错题才能取消收藏
            builder.add("is_type", "2");
        } else {
            if (!TextUtils.isEmpty(hash_collects.get(exampaper_questionid))) {
                builder.add("is_type", "2");//取消
                hash_collects.put(exampaper_questionid, "");
            } else {
                builder.add("is_type", "1");//收藏
                hash_collects.put(exampaper_questionid, exampaper_questionid);
            }
            // The dialog is shown with its new message only on the toggle path.
            dialog.setMsg("请稍候...");
            dialog.showDialog();
        }
        OkhttpUtil.postDataHttp(builder, "http://api.question-bank.example/problemsApp/Collect", this, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                dialog.dismissDialog();
                Gson gson = new Gson();
                CollectBean collectBean = gson.fromJson(responseResult, CollectBean.class);
                if (collectBean.getFlag().equals("1")) {
                    // In collection sources success means the item left the list: size drops and a
                    // per-source event is posted. The bean and fragment at selectPosition are then
                    // removed and the counter is redrawn.
                    if (parse_from != 0 && parse_from != 1 && parse_from != 3) {//收藏页取消收藏后移除当前题并更改界面
                        if (parse_from == 2) {//我的收藏中刷新收藏列表
                            if (size > 0) {
                                EventBus.getDefault().post(new DeleteCollectEvent(String.valueOf(--size), pid_id));
                            }
                        } else if (parse_from == 4) {//我的收藏知识点中刷新知识点详情
                            if (size > 0) {
                                EventBus.getDefault().post(new DeleteErrorKnowledgeEvent(String.valueOf(--size), pid_id));
                            }
                        }
                        if (size == 0) {
                            finish();
                            if (parse_from == 1 || parse_from == 3)
                                new ToastUtil(ExamParsingActivity.this, "当前科目已无错题");
                            else if (parse_from == 2 || parse_from == 4)
                                new ToastUtil(ExamParsingActivity.this, "当前科目没有试题");
                        } else {
                            dataWrongBeanList.remove(selectPosition);
                            fragments.remove(selectPosition);
                            viewPagerAdapter.notifyDataSetChanged();
                            String examper;
                            // Example: with size now 4, selectPosition 4 gives 4/4 and
                            // selectPosition 1 gives 2/4.
                            if (selectPosition + 1 >= size) {
                                examper = size + "/" + size;
                            } else {
                                examper = (selectPosition + 1) + "/" + size;
                            }
                            int i = examper.indexOf("/");
                            SpannableStringBuilder builder = new SpannableStringBuilder(examper);
                            //ForegroundColor是字体前景色，以下代表从0~i设置为color_f94f4f这种颜色
                            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f94f4f)), 0, i, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            tvExampaperNum.setText(builder);
                        }
                    } else {//其他界面直接显示收藏图片
                        // Toggle sources show the server message and set the icon from the map
                        // state written before the request.
                        new ToastUtil(ExamParsingActivity.this, collectBean.getMsg());
                        if (TextUtils.isEmpty(hash_collects.get(exampaper_questionid))) {
                            ivCollect.setImageResource(R.drawable.shoucangshiti);
                        } else {
                            ivCollect.setImageResource(R.drawable.shoucangshiti_xuanzhong);
                        }
                    }
                } else {
                    // A rejected request flips the map entry back to its earlier state.
                    revertCollect(exampaper_questionid);
                    new ToastUtil(ExamParsingActivity.this, "取消收藏失败");
                }
            }

            @Override
            public void requestError() {
                dialog.dismissDialog();
                // A failed request also undoes the optimistic toggle, so the map matches the
                // server again.
                revertCollect(exampaper_questionid);
                new ToastUtil(ExamParsingActivity.this, "请检查网络");
            }

            @Override
            public void nologin(String message) {
                dialog.dismissDialog();
            }
        });
    }

    /**
     * Flips the entry between collected and not, mirroring the toggle in commonCollect. Collection
     * sources keep no local state to undo.
     */
    private void revertCollect(String questionid) {
        if (parse_from == 0 || parse_from == 1 || parse_from == 3) {
            hash_collects.put(questionid, TextUtils.isEmpty(hash_collects.get(questionid)) ? questionid : "");
        }
    }

    @Override
    protected void onDestroy() {
        // Sources 3 and 4 post a String and a Boolean respectively. EventBus delivers by event
        // class, so each reaches only the subscribers for its own type.
        super.onDestroy();
        if (parse_from == 3) {
            EventBus.getDefault().post("true");
        } else if (parse_from == 4) {
            EventBus.getDefault().post(true);
        }
    }
}
