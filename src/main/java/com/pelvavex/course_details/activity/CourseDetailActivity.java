/*
 * Shows one course and lets the user collect it, claim it free or order it. The launch intent
 * carries the course id, exam type and origin, and setCourseId copies them into the
 * CourseDataUtils singleton, which the presenter, the catalog adapter and the order path all read.
 * When the course arrives, responseCourseData keeps the entity, writes its title, image, bought
 * and seckill state back into CourseDataUtils, fills the header and bottom bar, and publishes the
 * entity to the shared CourseViewModel. Collect and free-enrolment requests are bound to this
 * activity's lifecycle; a successful enrolment or a SpikeFinishEvent reloads the course so the
 * bottom bar matches the server.
 */
package com.pelvavex.course_details.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.google.android.material.tabs.TabLayout;
import com.pelvavex.course_details.R;
import com.pelvavex.course_details.bean.CourseDataEntity;
import com.pelvavex.course_details.fragment.CourseCatalogFragment;
import com.pelvavex.course_details.http.HttpClientManager;
import com.pelvavex.course_details.utils.CourseDataUtils;
import com.pelvavex.itc_wx.core.http.NetObserver;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.router.services.CourseService;
import com.pelvavex.youti.app.adapter.ViewPagerAdapter;
import com.pelvavex.youti.app.bean.OrderConfirmBean;
import com.pelvavex.zhibo.aboutcourse.activities.CourseDetailDataActivity;
import com.pelvavex.zhibo.aboutcourse.dialogs.ShareCourseDialog;
import com.pelvavex.zhibo.aboutcourse.enums.CourseFrom;
import com.pelvavex.zhibo.aboutcourse.events.FreeCourseEvent;
import com.pelvavex.zhibo.aboutcourse.events.SpikeFinishEvent;
import com.pelvavex.zhibo.aboutcourse.fragment.IntroduceFrament;

import java.util.ArrayList;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程详情: the introduction and the catalog of one course, with share, collect and buy (or, once
 * bought, study) at the bottom.
 */
public class CourseDetailActivity extends CourseDetailDataActivity {

    /**
     * Extra keys shared by startActicity, which writes them, and setCourseId, which reads them
     * back; both sides must use the same keys.
     */
    private static final String COURSE_ID = "course_id";
    private static final String EXAM_TYPE = "exam_type";
    private static final String COURSE_FROM = "course_from";

    private CourseDataEntity courseData;
    private TextView headTitle;
    private TextView collectTv;
    private TextView buyTv;
    private ViewPager viewPager;

    /**
     * Starts cls rather than this class, so a subclass can reuse the same extras. The enum goes in
     * through the Serializable overload of putExtra, and setCourseId reads it back with
     * getSerializableExtra.
     */
    public static void startActicity(Activity activity, String courseId, String examType, CourseFrom courseFrom, Class<? extends CourseDetailActivity> cls) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(COURSE_ID, courseId);
        intent.putExtra(EXAM_TYPE, examType);
        intent.putExtra(COURSE_FROM, courseFrom);
        activity.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.course_details_activity_course_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Kept in fields because responseCourseData, showCollect, buy and the tab switch update
        // these views after the course loads.
        headTitle = findViewById(R.id.headTitle);
        collectTv = findViewById(R.id.collectTv);
        buyTv = findViewById(R.id.buyTv);
        viewPager = findViewById(R.id.viewPager);
        findViewById(R.id.headBack).setOnClickListener(v -> finish());
        findViewById(R.id.shareIv).setOnClickListener(v -> new ShareCourseDialog().initDialog(this, getWindow().getDecorView()));
        // Both handlers return at once until courseData is set, so taps before the first response
        // do nothing.
        collectTv.setOnClickListener(v -> collect());
        buyTv.setOnClickListener(v -> buy());
        // Tab order matters: index 0 is the introduction and index 1 the catalog, and buy() jumps
        // to index 1 for a bought course.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new IntroduceFrament());
        fragments.add(new CourseCatalogFragment());
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Titles pair with the fragments by index, so both arrays must keep the same order and
        // length.
        adapter.setItems(fragments, new String[]{"简介", "目录"});
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }

    @Override
    public void setCourseId() {
        CourseDataUtils utils = CourseDataUtils.getInstance();
        utils.setCourseID(getIntent().getStringExtra(COURSE_ID));
        utils.setExam_type(getIntent().getStringExtra(EXAM_TYPE));
        CourseFrom from = (CourseFrom) getIntent().getSerializableExtra(COURSE_FROM);
        // An intent without an origin extra yields null here, which is stored as
        // CourseFrom.OTHERS.
        utils.setCourseFrom(from == null ? CourseFrom.OTHERS : from);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from another course's details: CourseDataUtils names this course again.
        setCourseId();
        // courseData is null until the first response, and applyCourse dereferences it. Once the
        // course has loaded, this restores the title, image, bought flag and seckill flag in the
        // singleton, which the screen of another course may have overwritten.
        if (courseData != null) {
            applyCourse();
        }
    }

    @Override
    public void responseCourseData(CourseDataEntity entity) {
        // applyCourse must run before the buy label, because isBuy() and isFree() read the flags
        // it sets. Example: is_buy "0", is_spike_status "2", spike_preferential "0.00" gives
        // isSeckill true, payPrice "0.00" and isFree true, so the free-claim label is shown.
        courseData = entity;
        applyCourse();
        headTitle.setText(entity.getTitle());
        showCollect();
        buyTv.setText(CourseDataUtils.getInstance().isBuy() ? "开始学习" : isFree() ? "免费领取" : "立即购买");
        // Fragments of this activity that observe the shared view model receive the full course
        // here.
        getCourseViewModel().getAllCourseData().setValue(entity);
    }

    @Override
    public void responseError(String msg) {
        // Failures of both presenter requests end here as a toast only; nothing is retried.
        ToastUtils.showShort(msg);
    }

    private void applyCourse() {
        CourseDataUtils utils = CourseDataUtils.getInstance();
        utils.setCourseTitle(courseData.getTitle());
        utils.setImageUrl(courseData.getImage());
        // Only the exact string "1" counts as bought. For seckill, "2" or "3" turn it on and any
        // other value, including null, turns it off.
        utils.setBuy("1".equals(courseData.getIs_buy()));
        utils.setSeckill("2".equals(courseData.getIs_spike_status()) || "3".equals(courseData.getIs_spike_status()));
    }

    private void showCollect() {
        collectTv.setText("1".equals(courseData.getIs_favorite()) ? "已收藏" : "收藏");
    }

    /** The price to pay now: the seckill price while a seckill runs. */
    private String payPrice() {
        // Reads the seckill flag from the singleton, so it depends on applyCourse having run for
        // this course.
        return CourseDataUtils.getInstance().isSeckill() ? courseData.getSpike_preferential() : courseData.getPreferential();
    }

    private boolean isFree() {
        // A null or empty price counts as not free. Otherwise the string is parsed as a double, so
        // "0" and "0.00" are free and "9.9" is not; a price that is not a number throws
        // NumberFormatException.
        return !TextUtils.isEmpty(payPrice()) && Double.parseDouble(payPrice()) == 0;
    }

    private void collect() {
        if (courseData == null) {
            return;
        }
        HttpClientManager.courseFavorite(this, new FormBody.Builder().add("course_id", courseData.getId()))
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new NetObserver<Object>() {
                    @Override
                    public void onResponse(String msg, Object data) {
                        // The local flag is flipped only after the server accepts the toggle, so
                        // no reload is needed. Example: "1" becomes "0", the label switches to
                        // not-collected and the cancel toast is shown.
                        courseData.setIs_favorite("1".equals(courseData.getIs_favorite()) ? "0" : "1");
                        showCollect();
                        ToastUtils.showShort("1".equals(courseData.getIs_favorite()) ? "收藏成功" : "取消收藏成功");
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onNetError() {
                        ToastUtils.showShort("无网络连接");
                    }
                });
    }

    private void buy() {
        if (courseData == null) {
            return;
        }
        // Branches are checked in order. A bought course opens the catalog tab, a course free at
        // the current price gets a zero-price order, and any other course goes to order
        // confirmation.
        if (CourseDataUtils.getInstance().isBuy()) {
            viewPager.setCurrentItem(1);
        } else if (isFree()) {
            getFreeCourse();
        } else {
            OrderConfirmBean order = new OrderConfirmBean();
            order.setCourseId(courseData.getId());
            order.setCourseName(courseData.getTitle());
            // Uses payPrice, so during a running seckill the order carries the seckill price.
            order.setCoursePrice(payPrice());
            order.setCourseHour(courseData.getLessonnum());
            // course_monthly is parsed as an int just below, so it must be an integer string. For
            // example, "365" sets the end time to "0", while "0" takes course_validity.
            order.setCourseMonthly(courseData.getCourse_monthly());
            // A validity in days leaves the end date "0".
            order.setCourseEndTime(Integer.parseInt(courseData.getCourse_monthly()) > 0 ? "0" : courseData.getCourse_validity());
            order.setCourseImageUrl(courseData.getImage());
            order.setComplimentaryBook(courseData.getComplimentary_book());
            // The order crosses the router as a JSON string, so the receiving side must read the
            // same field names.
            ARouter.getInstance().navigation(CourseService.class).toOrderConfirm(GsonUtils.toJson(order));
        }
    }

    private void getFreeCourse() {
        // Captured at tap time, so the event reports the seckill state at the moment of claiming,
        // even if a reload changes the flag before the response.
        boolean seckillFree = CourseDataUtils.getInstance().isSeckill();
        HttpClientManager.addZeroOrder(this, new FormBody.Builder().add("course_id", courseData.getId()).add("client_type", "3"))
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new NetObserver<Object>() {
                    @Override
                    public void onResponse(String msg, Object data) {
                        ToastUtils.showShort("领取成功");
                        // The reload brings back is_buy "1", and responseCourseData then switches
                        // the bottom bar to the study label.
                        EventBus.getDefault().post(new FreeCourseEvent(seckillFree));
                        getCoursePresenter().getCourseInfo();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onNetError() {
                        ToastUtils.showShort("无网络连接");
                    }
                });
    }

    /** The seckill is over: the price and state come from the server again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpikeFinish(SpikeFinishEvent event) {
        getCoursePresenter().getCourseInfo();
    }
}
