/*
 * Builds the home tab of a question-practice app: a scrolling page with an ad banner, three answer
 * statistics, a horizontal course list, a paged article list, entry points to practice screens,
 * and a daily sign-in button. In onResume the user's stored exam record is copied into
 * SharedPreferences, and the home data is then loaded. Each Control object is created with this
 * fragment as its callback, so the replies come back through the implemented interface methods
 * (banner, statistics, articles, sign-in). The course list is the one request made directly
 * through HttpClientManager with an Rx observer. Scrolling drives a two-state header,
 * scrollStatus, whose appearance setScrollStatus applies.
 */
package com.pelvavex.youti.app.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.commonsdk.utils.ExamTypeHelper;
import com.pelvavex.commonsdk.utils.UserInfoUtil;
import com.pelvavex.itc_wx.core.http.NetObserver;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.activity.AnswerRecordActivity;
import com.pelvavex.youti.app.activity.DailyPracticeActivity;
import com.pelvavex.youti.app.activity.MainActivity;
import com.pelvavex.youti.app.activity.MyWrongSubjectActivity;
import com.pelvavex.youti.app.activity.NewsListActivity;
import com.pelvavex.youti.app.activity.NoviceGuideActivity;
import com.pelvavex.youti.app.activity.SelectExamTypeActivity;
import com.pelvavex.youti.app.activity.SpecialPracticeListActivity;
import com.pelvavex.youti.app.activity.WebActivity;
import com.pelvavex.youti.app.adapter.FindRecycleAdapter;
import com.pelvavex.youti.app.adapter.GoodCourseAdapter;
import com.pelvavex.youti.app.adapter.HomeBannerViewHolder;
import com.pelvavex.youti.app.app.MyApplication;
import com.pelvavex.youti.app.base.AppBaseFragment;
import com.pelvavex.youti.app.bean.FindAdBean;
import com.pelvavex.youti.app.bean.FindAdBeanData;
import com.pelvavex.youti.app.bean.FindArticleBean;
import com.pelvavex.youti.app.bean.FindArticleDataBean;
import com.pelvavex.youti.app.bean.HomeGoodsCourse;
import com.pelvavex.youti.app.bean.HomeGoodsCourseList;
import com.pelvavex.youti.app.bean.IsSignInBean;
import com.pelvavex.youti.app.bean.RefreshSubjectBean;
import com.pelvavex.youti.app.bean.RefreshSubjectDataBean;
import com.pelvavex.youti.app.control.ExamPaperAdControl;
import com.pelvavex.youti.app.control.IsSignInControl;
import com.pelvavex.youti.app.control.RefreshSubjectControl;
import com.pelvavex.youti.app.control.SearchNewsListControl;
import com.pelvavex.youti.app.control.SignInControl;
import com.pelvavex.youti.app.db.entity.TableOfRefreshBean;
import com.pelvavex.youti.app.db.entity.TableOfUserinfoBean;
import com.pelvavex.youti.app.dialoge.SignInDialogView;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.pelvavex.youti.app.interfaces.ExamPaperBannerIf;
import com.pelvavex.youti.app.interfaces.FindAdListIF;
import com.pelvavex.youti.app.interfaces.IsSignInIF;
import com.pelvavex.youti.app.interfaces.RefreshSubjectIF;
import com.pelvavex.youti.app.interfaces.SignInIF;
import com.pelvavex.youti.app.utils.DeviceUtils;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.NetMonitorUtil;
import com.blankj.utilcode.util.SpanUtils;
import com.pelvavex.youti.app.utils.WrapContentLinearLayoutManager;
import com.pelvavex.youti.app.view.MZBannerView;
import com.pelvavex.youti.app.view.ObservableScrollView;
import com.pelvavex.youti.app.view.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 显示答题首页；答题卡；查看更多；考试类型，考季等；
 */
public class HomeFragment extends AppBaseFragment implements ExamPaperBannerIf, RefreshSubjectIF, FindAdListIF, IsSignInIF, SignInIF {

    @BindView(R.id.banner)
    MZBannerView banner;
    @BindView(R.id.ry_news)
    RecyclerView newsRecycleView;
    @BindView(R.id.ry_good_course)
    RecyclerView courseRecycleView;
    @BindView(R.id.ll_home_recom_course)
    LinearLayout llRecomCcourse;
    /**
     * Loaded from the user record in onResume; it picks the postId for the banner and article
     * requests and is sent as type_job_pid for the course list.
     */
    String examId = "";//考试类型Id
    String examName = "";//考试类型
    /**
     * Compared with subjectId in onResume to detect a subject change when the exam id is "1011".
     */
    private String subjectIds = ""; //刷新科目
    private int examPostion = -1;  //选中Posion
    /**
     * One-based article page: pull-to-refresh resets it to 1, and load-more increments it before
     * requesting.
     */
    private int newsPage = 1; //分页

    @BindView(R.id.rl_head)
    RelativeLayout mRlHeadw;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.scrollView)
    ObservableScrollView mScrollView;
    @BindView(R.id.im_message)
    ImageView imMessage;
    @BindView(R.id.im_hasmessage)
    ImageView imHasMessage;
    //头部遮罩层
    @BindView(R.id.im_top_bg)
    ImageView imTopbg;
    //考试类型
    @BindView(R.id.tv_exam_type)
    TextView examType;
    @BindView(R.id.tv_anwser_rate)
    TextView tvAnwserRate;
    @BindView(R.id.tv_raking_num)
    TextView ranking;
    @BindView(R.id.tv_anwser_num)
    TextView cumulativeAnswer;
    //签到
    @BindView(R.id.ll_sign)
    LinearLayout ll_sign;
    @BindView(R.id.rl_news_tab)
    RelativeLayout rlNewsTab;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * These two are read from SharedPreferences before onResume overwrites those keys, so they
     * still hold the previous exam and subject ids for the change checks.
     */
    private String spExamTypeId;
    private String subjectId;
    private List<FindAdBeanData> mBannerData;
    private List<FindArticleDataBean> mArticleData;
    private FindRecycleAdapter findRecycleAdapter;
    private String cityId;
    private String postId;
    /**
     * 0 while the page is near the top, 1 once the scroll threshold is passed; only a change of
     * value triggers setScrollStatus.
     */
    private int scrollStatus;
    /**
     * Set by load-more and read once by setFindArticleData, so that the next article page is
     * appended instead of replacing the list.
     */
    private boolean isLoadMore;
    @BindView(R.id.layout_signin)
    LinearLayout signInLayout;
    /**
     * Created on the first non-empty course reply and reused afterwards, so the layout manager and
     * item decoration are set up only once.
     */
    GoodCourseAdapter goodCourseAdapter;

    @Override
    protected View initView() {
        // Inflated without a parent; ButterKnife binding of the fields above relies on this
        // returned view.
        return View.inflate(mActivity, R.layout.fragment_home, null);
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
    }

    /**
     * 滑动至顶部
     */
    public void fouceScroll() {
        // Scrolling programmatically may not fire the scroll listener's threshold check, so the
        // header is forced back to the top state here.
        if (mScrollView != null)
            mScrollView.fullScroll(View.FOCUS_UP);
        scrollStatus = 0;
        setScrollStatus();
    }

    /**
     * 设置滚动状态
     */
    public void setScrollStatus() {
        // The cast and the bound views can fail if the host is not MainActivity or the view is
        // gone; any such exception is only printed.
        try {
            MainActivity activity = (MainActivity) getActivity();
            // The top state shows the mask image and light status bar icons over the background;
            // the scrolled state hides the mask and switches to dark icons on the now opaque
            // header.
            if (scrollStatus == 0) {
                if (activity != null) {
                    activity.setStatusBarTextColor(3);
                }
                examType.setSelected(false);//选中为了显示不同的背景的图
                mRlHeadw.setClickable(false);
                ll_sign.setSelected(false);
                imTopbg.setVisibility(View.VISIBLE);//设置遮罩层
                BarUtils.setStatusBarColor(mActivity, ColorUtils.getColor(R.color.transparent_background));
                BarUtils.setStatusBarLightMode(mActivity, false);
            } else {
                if (activity != null) {
                    activity.setStatusBarTextColor(1);
                }
                examType.setSelected(true);
                ll_sign.setSelected(true);
                mRlHeadw.setClickable(true);
                imTopbg.setVisibility(View.GONE);
                BarUtils.setStatusBarColor(mActivity, ColorUtils.getColor(R.color.transparent_background));
                BarUtils.setStatusBarLightMode(mActivity, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The values must be read before the put calls below, otherwise the comparisons further
        // down would always see equal ids.
        spExamTypeId = SPStaticUtils.getString("exam_type_id", "");
        subjectId = SPStaticUtils.getString("subject_id", "");
        TableOfUserinfoBean userData = GreenDaoUtil.getUserData(UserInfoUtil.getUserName());
        // With no stored user record nothing is written to preferences and no home data is loaded,
        // although the statistics request below still runs.
        if (userData != null) {
            subjectIds = userData.getSubjectIds();//刷新科目
            LogUtil.e("RegreshFragment", "===" + subjectIds);
            examId = userData.getExamId();
            LogUtil.e("examId", "==" + examId);
            examName = userData.getExamName();
            String cityName = userData.getCityName();
            cityId = userData.getCityId();
            //存储考试类型,考试类型ID.科目ID
            SPStaticUtils.put("exam_type_name", examName);
            SPStaticUtils.put("exam_type_id", examId);
            SPStaticUtils.put("subject_id", subjectIds);
            //显示考试类型
            if (cityName != null && !cityName.isEmpty()) {
                // The city is appended only for exam id "1011" with a non-empty city name; for
                // example, exam name X and city Y show "X-Y".
                if (examId.equals("1011")) {
                    examType.setText(examName + "-" + cityName);
                } else {
                    examType.setText(examName);
                }
            } else {
                examType.setText(examName);
            }
            // Reloads the banner, articles, courses and sign-in state on every resume that has a
            // user record.
            applyNetWork();
        }
        LogUtil.e("spExamTypeId", "==" + spExamTypeId);
        // On the first resume while the shared flag is 0, statistics are always requested; the
        // flag is then set to 1 so later resumes request them only after a change.
        if (MyApplication.refreshFragmentFirst == 0) {
            dialog.showDialog();
            if (cityId != null && !cityId.isEmpty()) {
                // A missing city id is sent as an empty string rather than null.
                new RefreshSubjectControl(mActivity, this, cityId);
            } else {
                new RefreshSubjectControl(mActivity, this, "");
            }
            MyApplication.refreshFragmentFirst = 1;
        } else {

            // For exam "1011" a changed exam id or subject set triggers a reload; for other exams a
            // changed exam id does. For example, stored exam "A" and a user record now holding "B" reload
            // the statistics, while "A" and "A" skip it.
            if (TextUtils.equals("1011", examId)) {
                if (!TextUtils.equals(subjectId, subjectIds) || !TextUtils.equals(examId, spExamTypeId)) {
                    LogUtil.e("MyApplication", "====ifif");
                    dialog.showDialog();
                    if (cityId != null && !cityId.isEmpty()) {
                        new RefreshSubjectControl(mActivity, this, cityId);
                    } else {
                        new RefreshSubjectControl(mActivity, this, "");
                    }
                }
            } else {
                if (!TextUtils.equals(examId, spExamTypeId)) {
                    LogUtil.e("MyApplication", "====elseelse");
                    dialog.showDialog();
                    if (cityId != null && !cityId.isEmpty()) {
                        new RefreshSubjectControl(mActivity, this, cityId);
                    } else {
                        new RefreshSubjectControl(mActivity, this, "");
                    }
                }
            }
        }

    }

    private void initListener() {
        //背景设置成透明
        mRlHeadw.getBackground().setAlpha(0);
        mArticleData = new ArrayList<>();
        //推荐文章
        findRecycleAdapter = new FindRecycleAdapter(mActivity, mArticleData);
        newsRecycleView.setLayoutManager(new LinearLayoutManager(mActivity));
        newsRecycleView.setAdapter(findRecycleAdapter);
        // Nested scrolling is off so that the article list scrolls as part of the outer
        // ObservableScrollView instead of on its own.
        newsRecycleView.setNestedScrollingEnabled(false);
        //页面刷新
        mRefreshLayout.setOnRefreshListener(refreshLayout -> applyNetWork());
        //滚动的方向
        mScrollView.setOnScollChangedListener((v, x, y, oldX, oldY) -> {
            // Maps the scroll offset to a 0..1 fade. With a screen width of 1080 and a header
            // height of 200, the divisor is 108 - 40 = 68: y = 68 gives 13.6 / 68 = 0.2, which
            // flips to the scrolled state, and y = 340 gives 1.0, a fully opaque header.
            float alpha = (float) ((y * 2) * 0.1 / (DeviceUtils.getScreenWidth() * 0.1 - (mRlHeadw.getLayoutParams().height * 0.2)));
            //透明度变化像背景图过渡滑动到自定义透明导航栏
            if (alpha >= 0.2 && scrollStatus == 0) {
                scrollStatus = 1;
                setScrollStatus();
            } else if (alpha < 0.2 && scrollStatus == 1) {
                scrollStatus = 0;
                setScrollStatus();
            }
            // Clamped so the computed value never exceeds 255 when converted to a drawable alpha.
            alpha = alpha >= 1 ? 1 : alpha;
            // Drawable.getAlpha exists only from API 19, so older devices set the alpha on every
            // event without comparing first.
            if (Build.VERSION.SDK_INT >= 19) {
                if (mRlHeadw.getBackground().getAlpha() != (float) (alpha * 255)) {
                    mRlHeadw.getBackground().setAlpha((int) (alpha * 255));
                }
            } else {
                mRlHeadw.getBackground().setAlpha((int) (alpha * 255));
            }
        });
        //刷新
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            newsPage = 1;
            isLoadMore = false;//刷新时回复加载更多的默认状态
            applyNetWork();
        });

        // newsPage is pre-incremented, so the first load-more asks for page 2.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isLoadMore = true;
            getNewsListFromNet(++newsPage);
        });
        //消息
        imMessage.setOnClickListener(v -> {
        });
    }

    /**
     * 首页各入口点击
     */
    @OnClick({R.id.tv_more_news, R.id.tv_exercises_error, R.id.tv_exercises_oneday, R.id.tv_exercises_history, R.id.tv_exercises_special, R.id.tv_more_course,
            R.id.layout_signin, R.id.tv_exam_type})
    public void onViewClicked(View v) {
        // One Intent is shared by the branches that only need setClass; the daily practice and
        // course branches build their own.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_more_news:
                intent.setClass(mActivity, NewsListActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_signin:
                new SignInControl(mActivity, this);
                break;
            case R.id.tv_exam_type:
                //考试类型选择
                intent.setClass(mActivity, SelectExamTypeActivity.class);
                intent.putExtra("startType", "2");
                startActivity(intent);
                break;
            case R.id.tv_exercises_error:
                // The wrong-question, history and daily entries are opened only with a network
                // connection; otherwise a toast is shown and nothing starts.
                if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                    intent.setClass(mActivity, MyWrongSubjectActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("请检查网络设置");
                }
                break;
            case R.id.tv_exercises_history:
                if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                    intent.setClass(mActivity, AnswerRecordActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("请检查网络设置");
                }
                break;
            case R.id.tv_exercises_special:
                intent.setClass(mActivity, SpecialPracticeListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_exercises_oneday:
                if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                    // The key defaults to "-1" when it was never written, so the guide screen is
                    // shown before the first daily practice.
                    if (SPStaticUtils.getString("is_first_daily", "-1").equals("-1")) {
                        Intent intent1 = new Intent(mActivity, NoviceGuideActivity.class);
                        intent1.putExtra("isDaily", "true");
                        startActivity(intent1);
                    } else {
                        DailyPracticeActivity.actionStart(mActivity, 2, "", "", "每日一练");
                    }
                } else {
                    ToastUtils.showShort("请检查网络设置");
                }
                break;
            case R.id.tv_more_course:
                //切换到课程直播的页面
                Intent intent1 = new Intent(getActivity(), MainActivity.class);
                intent1.putExtra("BUNDLE_KEY_SELECTED_INDEX", 2);
                getActivity().startActivity(intent1);
                break;
        }
    }

    private void applyNetWork() {
        // A zero delay posts the work to the next pass of the message queue instead of running it
        // inside the current callback.
        new Handler().postDelayed(() -> {
            if (NetMonitorUtil.isNetworkConnected(getActivity())) {
                initData();
            } else {
                try {
                    // When offline the refresh spinner is still stopped, so a pull does not hang.
                    mRefreshLayout.finishRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 0);
    }

    private void initData() {
        // The banner, article and course requests are issued one after another without waiting for
        // each other; the refresh indicator is closed right after they start.
        getExamPaperData();
        isLoadMore = false;
        mRefreshLayout.setEnableLoadMore(true);
        getNewsListFromNet(1);//获取资讯文章
        getHomeCourseList();
        mRefreshLayout.finishRefresh();

        //获取签到信息
        getIsSignInData();

    }

    /**
     * 获取签到信息
     */
    private void getIsSignInData() {
        // Sign-in status is requested only for a logged-in user, so a guest's sign-in button keeps
        // its current visibility.
        if (UserInfoUtil.isLogin()) {
            new IsSignInControl(mActivity, this);
        }
    }

    /**
     * 网络获取新闻里列表;
     */
    private void getNewsListFromNet(int page) {
        // Storing the page here keeps newsPage in line when a refresh calls this with 1 during
        // paging.
        this.newsPage = page;//（连续刷新时）页面被初始化；
        // An exam id with no known type sends an empty postId.
        ExamTypeHelper.ExamType examType = ExamTypeHelper.getExamType(examId);
        postId = examType == null ? "" : examType.getPostId();

        new SearchNewsListControl(mActivity, this, "ytapp", "7", "1", postId, null, page + "");
    }

    /**
     * 获取首页优质课程视频
     */
    private void getHomeCourseList() {
        FormBody.Builder parms = new FormBody.Builder();
        parms.add("type_job_pid", examId);
        LogUtil.e("type_job_pid", "type_job_pid:" + examId);
        // The subscription is tied to the fragment's lifecycle, so it is released with the
        // fragment.
        HttpClientManager.youtiIndex(getActivity(), parms)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new NetObserver<HomeGoodsCourseList>() {
                    @Override
                    public void onResponse(String msg, HomeGoodsCourseList data) {
                        super.onResponse(msg, data);
                        // The update is skipped if the activity is gone, and it is posted to the
                        // UI thread because it touches views.
                        if (mActivity != null && !mActivity.isDestroyed())
                            mActivity.runOnUiThread(() -> {
                                try {
                                    updateCourseDetailData(data);
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                }
                            });
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Both failure paths pass null, which hides the recommended-course
                        // section.
                        updateCourseDetailData(null);
                    }

                    @Override
                    public void onNetError() {
                        updateCourseDetailData(null);
                    }
                });

    }

    /**
     * 更新首页优质课程视频
     */
    private void updateCourseDetailData(HomeGoodsCourseList mCouserDetailBean) {
        // Only a reply with a non-empty course_list shows the section; a null bean, a null list or
        // an empty list hide it.
        if (mCouserDetailBean != null && mCouserDetailBean.getCourse_list() != null && mCouserDetailBean.getCourse_list().size() > 0) {
            llRecomCcourse.setVisibility(View.VISIBLE);
            List<HomeGoodsCourse> mArticleData = mCouserDetailBean.getCourse_list();
            // Later replies only hand the new list to the existing adapter, which avoids adding a
            // second item decoration.
            if (goodCourseAdapter != null) {
                goodCourseAdapter.notifyCourseList(mArticleData);
            } else {
                WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                courseRecycleView.setLayoutManager(linearLayoutManager);
                courseRecycleView.addItemDecoration(new SpacesItemDecoration(SpacesItemDecoration.H, 45));
                courseRecycleView.setHasFixedSize(true);
                courseRecycleView.setNestedScrollingEnabled(false);
                goodCourseAdapter = new GoodCourseAdapter(getActivity(), mArticleData);
                courseRecycleView.setAdapter(goodCourseAdapter);
                goodCourseAdapter.notifyDataSetChanged();
            }

        } else {
            llRecomCcourse.setVisibility(View.GONE);
        }
    }


    /**
     * 获取首页Banner广告
     */
    private void getExamPaperData() {
        // A fresh list replaces the old one before the request, and the banner callback fills it.
        mBannerData = new ArrayList<>();
        ExamTypeHelper.ExamType examType = ExamTypeHelper.getExamType(examId);
        postId = examType == null ? "" : examType.getPostId();
        new ExamPaperAdControl(mActivity, this, "ytapp", "5", "1", postId);
    }

    @Override
    public void getExamPaperBannerData(FindAdBean findAdBean) {
        // The callback always leaves at least one entry: a flag other than "1", or flag "1" with
        // no data, adds one blank FindAdBeanData so the banner still has a page.
        mBannerData.clear();
        if ("1".equals(findAdBean.getFlag())) { //添加轮播图数据。
            if (findAdBean.getData() != null && findAdBean.getData().size() > 0) {
                mBannerData.addAll(findAdBean.getData());
            } else {
                FindAdBeanData mDefaultFindAdBeanData = new FindAdBeanData();
                mBannerData.add(mDefaultFindAdBeanData);
            }
        } else {
            FindAdBeanData mDefaultFindAdBeanData = new FindAdBeanData();
            mBannerData.add(mDefaultFindAdBeanData);
        }

        dealBannerData();
    }

    private void dealBannerData() {
        //设置是否无限轮播
        banner.setCanLoop(mBannerData.size() > 1);
        banner.setBannerPageClickListener((view, position) -> {
            try {
                // A page with a null or empty URL does nothing when tapped; an index error is
                // caught and printed.
                if (!TextUtils.isEmpty(mBannerData.get(position).getUrl())) {
                    WebActivity.startWebActicity(mActivity, mBannerData.get(position).getUrl(), "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        banner.setPages(mBannerData, () -> new HomeBannerViewHolder());
        banner.start();
    }

    @Override
    public void getBannerNoDataNoNet() {
        // Tells an empty ad result apart from having no network when choosing the toast.
        if (NetMonitorUtil.isNetworkConnected(mActivity)) {
            ToastUtils.showShort("暂无相应轮播图数据");
        } else {
            ToastUtils.showShort("请连接网络");
        }

    }

    @Override
    public void requestError() {
        // On a failed statistics request the last cached reply for this user is read from the
        // local database and parsed with Gson.
        dialog.dismissDialog();
        //本地读取一次刷新缓存;
        TableOfRefreshBean refreshData = GreenDaoUtil.getRefreshData(UserInfoUtil.getUserName());
        if (refreshData != null) {
            // A stored JSON string that parses is displayed as if it had just arrived; a null
            // parse result or no cache row shows zeros.
            RefreshSubjectBean refreshSubjectBean = new Gson().fromJson(refreshData.getData(), RefreshSubjectBean.class);
            if (refreshSubjectBean != null) {
                setRefreshSubjectData(refreshSubjectBean);
            } else {
                // Each statistic is one span: a larger 26-size value line above a 12-size label.
                tvAnwserRate.setText(new SpanUtils()
                        .append("0\n").setFontSize(26, true)
                        .append("准确率").setFontSize(12, true)
                        .create());
                ranking.setText(new SpanUtils()
                        .append("0\n").setFontSize(26, true)
                        .append("总排名").setFontSize(12, true)
                        .create());
                cumulativeAnswer.setText(new SpanUtils()
                        .append("0\n").setFontSize(26, true)
                        .append("累计答题").setFontSize(12, true)
                        .create());
            }
        } else {
            tvAnwserRate.setText(new SpanUtils()
                    .append("0\n").setFontSize(26, true)
                    .append("准确率").setFontSize(12, true)
                    .create());
            ranking.setText(new SpanUtils()
                    .append("0\n").setFontSize(26, true)
                    .append("总排名").setFontSize(12, true)
                    .create());
            cumulativeAnswer.setText(new SpanUtils()
                    .append("0\n").setFontSize(26, true)
                    .append("累计答题").setFontSize(12, true)
                    .create());
        }

    }

    /**
     * 文章列表
     */
    @Override
    public void setFindArticleData(FindArticleBean findArticleBean) {
        try {
            // Flag "1" shows the list; a null data list disables load-more and leaves the current
            // items in place.
            if ("1".equals(findArticleBean.getFlag())) {
                List<FindArticleDataBean> findArticleDataBeans = findArticleBean.getData();
                newsRecycleView.setVisibility(View.VISIBLE);
                if (findArticleDataBeans == null) {
                    mRefreshLayout.setEnableLoadMore(false);
                } else {
                    // Load-more appends and clears the flag; any other reply replaces the list
                    // with the new page.
                    if (isLoadMore) {
                        isLoadMore = false;
                    } else {
                        mArticleData.clear();
                    }
                    mArticleData.addAll(findArticleDataBeans);
                    findRecycleAdapter.notifyDataSetChanged();
                }
            } else if (TextUtils.equals("2", findArticleBean.getFlag())) {
                newsRecycleView.setVisibility(View.GONE);
                mRefreshLayout.setEnableLoadMore(false);
            }
            // The empty view and the section header are chosen from the adapter's item count, so
            // an earlier page that is still shown keeps the header visible.
            if (findRecycleAdapter == null || findRecycleAdapter.getItemCount() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
                rlNewsTab.setVisibility(View.GONE);
            } else {
                llEmpty.setVisibility(View.GONE);
                rlNewsTab.setVisibility(View.VISIBLE);
            }

            // Ends a load-more spinner for every reply, including the empty ones.
            mRefreshLayout.finishLoadMore();
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception the page falls back to the empty view.
            llEmpty.setVisibility(View.VISIBLE);
            rlNewsTab.setVisibility(View.GONE);
        }
    }

    /**
     * 我的刷新
     */
    @Override
    public void setRefreshSubjectData(RefreshSubjectBean refreshSubjectBean) {
        LogUtil.e("flagflag", "=====" + refreshSubjectBean.getFlag());
        //关闭加载框
        dialog.dismissDialog();
        // Only flag "1" reads accuracy, rank and total from the nested data; any other flag shows
        // zeros.
        if (TextUtils.equals("1", refreshSubjectBean.getFlag())) {
            RefreshSubjectDataBean refreshSurveyDataBean = refreshSubjectBean.getData().getData();
            tvAnwserRate.setText(new SpanUtils()
                    .append(refreshSurveyDataBean.getAccuracy() + "\n").setFontSize(26, true)
                    .append("准确率").setFontSize(12, true)
                    .create());
            ranking.setText(new SpanUtils()
                    .append(refreshSurveyDataBean.getRank() + "\n").setFontSize(26, true)
                    .append("总排名").setFontSize(12, true)
                    .create());
            cumulativeAnswer.setText(new SpanUtils()
                    .append(refreshSurveyDataBean.getTotal() + "\n").setFontSize(26, true)
                    .append("累计答题").setFontSize(12, true)
                    .create());
        } else {
            tvAnwserRate.setText(new SpanUtils()
                    .append("0\n").setFontSize(26, true)
                    .append("准确率").setFontSize(12, true)
                    .create());
            ranking.setText(new SpanUtils()
                    .append("0\n").setFontSize(26, true)
                    .append("总排名").setFontSize(12, true)
                    .create());
            cumulativeAnswer.setText(new SpanUtils()
                    .append("0\n").setFontSize(26, true)
                    .append("累计答题").setFontSize(12, true)
                    .create());
        }
    }

    /**
     * 保存签到状态
     */
    private void saveSignState(IsSignInBean data) {
        // The sign-in flag and the run of days are kept in SharedPreferences, which
        // updateSignInState and onHiddenChanged read later.
        SPStaticUtils.put("is_sign_in", data.getIssigned());
        SPStaticUtils.put("sign_in_run_day", data.getSign_day());
    }

    @Override
    public void setIsSignInData(IsSignInBean data) {
        if (data != null) {
            saveSignState(data);
            updateSignInState();
        }
    }

    @Override
    public void setSignInData(IsSignInBean data) {
        if (data != null) {
            // A successful sign-in reply is marked as signed so the button hides even if the
            // reply's own flag differs.
            data.setIssigned(1);
            saveSignState(data);
            updateSignInState();
            SignInDialogView signInDialogView = new SignInDialogView(mActivity, new SignInDialogView.OnCallBackListener() {
                @Override
                public void onCallBackListener(int selected) {
                }
            });
            // The result dialog shows the same bean that was just saved.
            signInDialogView.showDialog().setData(data);
        }
    }

    private void updateSignInState() {
        // Only a stored value of 1 hides the button; a missing key defaults to 0 and shows it.
        if (SPStaticUtils.getInt("is_sign_in", 0) == 1) {
            signInLayout.setVisibility(View.GONE);
        } else {
            signInLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the tab becomes visible again, the button is updated from the saved state without a
        // new request.
        if (!hidden) {
            //仅仅是更新签到状态，不发新的请求
            updateSignInState();
        }
    }
}
