/*
 * Checks the course details screen against TestServer. open reaches the screen through the
 * ISDKService toCourseDetails route, builds CourseDetailActivity from the intent the route
 * started, and waits until the header title has loaded. The server starts once per class, and each
 * test begins from a fresh install with a bare Activity as host. The tests cover the login gate,
 * the coupon, collect and buy actions, the catalog's locked and free lessons, a package's courses
 * and sharing, and opening details from MainActivity's home and course-tab lists.
 */
package com.pelvavex.course_details.activity;

import static com.pelvavex.stubserver.TestServer.toast;
import static com.pelvavex.stubserver.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvavex.commonservice.service.ISDKService;
import com.pelvavex.course.LivingRoomActivity;
import com.pelvavex.course_details.R;
import com.pelvavex.stubserver.TestServer;
import com.pelvavex.commonsdk.utils.ExamTypeHelper;
import com.pelvavex.youti.app.activity.LoginActivity;
import com.pelvavex.youti.app.activity.MainActivity;
import com.pelvavex.youti.app.activity.OrderConfirmActivity;
import com.pelvavex.youti.app.db.entity.TableOfUserinfoBean;
import com.pelvavex.youti.app.utils.GreenDaoUtil;

import java.time.LocalDate;
import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CourseDetailActivityTest {

    private Activity host;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Before
    public void setUp() {
        TestServer.freshInstall();
        // A plain Activity is the host, and open reads the route's intent from its shadow.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private CourseDetailActivity open(String courseId) throws Exception {
        ARouter.getInstance().navigation(ISDKService.class).toCourseDetails(courseId);
        // Read from the host's shadow straight after the call, with no polling.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), intent.getComponent().getClassName());
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        // An empty headTitle means the course data has not arrived, so waiting for any text gives
        // callers a loaded page.
        waitFor(() -> !text(activity.getWindow().getDecorView(), R.id.headTitle).isEmpty());
        return activity;
    }

    @Test
    public void detailsNeedALogin() throws Exception {
        ARouter.getInstance().navigation(ISDKService.class).toCourseDetails("101");
        // Without a login the route starts LoginActivity. Because the route starts it from another
        // thread, started() polls for it.
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    /** The activity that an ARouter route started (it starts them from another thread). */
    private static Intent started() throws InterruptedException {
        Intent[] started = new Intent[1];
        // Polls the application's shadow until an intent appears, keeping it through the array.
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void detailsShowTheCourseItsCatalogAndCollectIt() throws Exception {
        TestServer.login("13800000101", "secret1");
        CourseDetailActivity activity = open("101");
        View root = activity.getWindow().getDecorView();
        assertEquals("会计基础精讲班", text(root, R.id.headTitle));
        assertEquals("¥199.00", text(root, R.id.coursePriceTv));
        assertEquals("王老师", text(root, R.id.teacherNameTv));
        // A coupon of the course is taken once.
        root.findViewById(R.id.getCouponTv).performClick();
        // The label changes only after the server answers, so it is polled.
        waitFor(() -> text(root, R.id.getCouponTv).equals("已领取"));

        root.findViewById(R.id.collectTv).performClick();
        waitFor(() -> text(root, R.id.collectTv).equals("已收藏"));

        // Buying goes to the order confirmation with the course and its price.
        root.findViewById(R.id.buyTv).performClick();
        Intent order = started();
        assertEquals(OrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        // The order extra is JSON. The check needs courseId and coursePrice side by side in that
        // order, with the price as the string 199.00 and no currency sign.
        assertTrue(order.getStringExtra("orderConfirmJson").contains("\"courseId\":\"101\",\"coursePrice\":\"199.00\""));

        // The catalog: a free lesson and one that needs the course bought.
        ((ViewPager) root.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView catalog = root.findViewById(R.id.catalogRv);
        // Page 1 of the pager holds the catalog, and its list fills after the pager switches.
        waitFor(() -> catalog.getAdapter().getItemCount() == 2);
        row(catalog, 1).performClick();
        // Row 1 needs the course bought; for this logged-in user a click only shows a toast.
        assertEquals("请先购买课程", toast());
    }

    @Test
    public void aPackageOpensItsCoursesAndIsShared() throws Exception {
        TestServer.login("13800000102", "secret1");
        CourseDetailActivity activity = open("107");
        RecyclerView courses = activity.findViewById(R.id.packageRv);
        // Course 107 is a package of three courses. Row 0 starts details for 101, read from the
        // activity's own shadow.
        assertEquals(3, courses.getAdapter().getItemCount());
        row(courses, 0).performClick();
        assertEquals("101", shadowOf(activity).getNextStartedActivity().getStringExtra("course_id"));

        activity.findViewById(R.id.shareIv).performClick();
        // The share menu is a popup window, so its WeChat button is found through the latest popup
        // on the application's shadow.
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.shareWechat).performClick();
        // The share is checked through the first log entry tagged ShareCourseUtil, which must hold
        // the package title followed by its share link.
        assertTrue(ShadowLog.getLogsForTag("ShareCourseUtil").get(0).msg.contains("会计全科套餐 http://share.example/course/courseinfo/id/107"));
        assertEquals("分享成功", toast());
    }

    @Test
    public void theHomeAndCourseTabListsOpenTheDetails() throws Exception {
        TestServer.login("13800000103", "secret1");
        TableOfUserinfoBean user = new TableOfUserinfoBean();
        user.setPhone("13800000103");
        user.setExamId("10018");
        user.setExamName("电网招聘");
        GreenDaoUtil.insertUserData(user);
        // The stored user and the current exam type both carry 10018 before MainActivity opens.
        ExamTypeHelper.setCurrentExamType("10018");
        MainActivity main = TestServer.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));

        RecyclerView home = main.findViewById(com.pelvavex.youti.app.R.id.ry_good_course);
        // The adapter can still be null until the home list loads, hence the null check.
        waitFor(() -> home.getAdapter() != null && home.getAdapter().getItemCount() > 0);
        row(home, 0).findViewById(com.pelvavex.youti.app.R.id.rl_good_course).performClick();
        CourseDetailActivity details = Robolectric.buildActivity(CourseDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> text(details.getWindow().getDecorView(), R.id.headTitle).equals("国家电网招聘 电工类系统精讲班"));

        main.findViewById(com.pelvavex.youti.app.R.id.tvCourse).performClick();
        // Idling after each tab click lets the fragment switch finish before views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) main.findViewById(com.pelvavex.youti.app.R.id.tab_course_main)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tab = main.findViewById(com.pelvavex.youti.app.R.id.rv_course_normal);
        waitFor(() -> tab.getAdapter().getItemCount() > 0);
        // Row 1 of the second course tab's list is course 202.
        row(tab, 1).findViewById(com.pelvavex.youti.app.R.id.layout_root_course).performClick();
        Intent course = shadowOf(main).getNextStartedActivity();
        assertEquals("202", course.getStringExtra("course_id"));

        // Its catalog's free lesson of tomorrow opens the live room with the lesson's name, time and state.
        View root = Robolectric.buildActivity(CourseDetailActivity.class, course).setup().get().getWindow().getDecorView();
        ((ViewPager) root.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView catalog = root.findViewById(R.id.catalogRv);
        // The same catalog page as before, with two lessons, where row 1 is free.
        waitFor(() -> catalog.getAdapter().getItemCount() == 2);
        row(catalog, 1).performClick();
        // The live room is started by a route from another thread, so started() polls for it.
        LivingRoomActivity room = Robolectric.buildActivity(LivingRoomActivity.class, started()).setup().get();
        View lesson = room.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(() -> TestServer.texts(lesson).size() == 2);
        // The fragment shows exactly two texts: the lesson name, and tomorrow's date from
        // LocalDate.now() plus one day with 14:00 and the lesson state.
        assertEquals(Arrays.asList("综合能力 公开课", LocalDate.now().plusDays(1) + " 14:00  未开始"), TestServer.texts(lesson));
    }

    private static View row(RecyclerView list, int position) {
        // Measuring with 0 is an unspecified spec; the layout then creates view holders so that
        // rows can be found and clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
