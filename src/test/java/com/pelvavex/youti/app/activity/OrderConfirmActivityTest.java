/*
 * Tests buying course 103 from its details screen, through the order confirmation and into the pay
 * screen. The details screen is opened through ARouter's ISDKService from a bare host activity.
 * The buy button's intent is read from the application's shadow rather than from the details
 * activity. On the way it checks the coupon offered, that an address is required, the price passed
 * on, and the failure toast after paying.
 */
package com.pelvavex.youti.app.activity;

import static com.pelvavex.stubserver.TestOrders.click;
import static com.pelvavex.stubserver.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvavex.commonservice.service.ISDKService;
import com.pelvavex.course_details.activity.CourseDetailActivity;
import com.pelvavex.stubserver.TestServer;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.fragment.CouponListDialogFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Buying a course, from its details through the ARouter path of the order confirmation: only the
 * coupon that applies to the course is offered, a course with books needs the address, the order
 * is placed, and Alipay does not pay it.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Before
    public void logIn() throws Exception {
        TestServer.freshInstall();
        TestServer.login("13700110003", "secret1");
    }

    @Test
    public void courseWithBooksIsOrderedAndLeftUnpaid() throws Exception {
        // The host is a plain Activity set up only so that the details screen's intent can be read
        // from its shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().navigation(ISDKService.class).toCourseDetails("103");
        CourseDetailActivity course = Robolectric.buildActivity(CourseDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // An empty title means the course has not loaded yet, and buying before then would act on
        // missing data.
        waitFor(() -> !((TextView) course.findViewById(com.pelvavex.course_details.R.id.headTitle)).getText().toString().isEmpty());
        click(course.findViewById(com.pelvavex.course_details.R.id.buyTv));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup().get();
        TextView coupon = confirm.findViewById(R.id.useState);
        // The course coupon of course 101 is not offered; the exam-type coupon is, and is taken.
        waitFor(() -> coupon.getText().toString().equals("-30.0元"));
        click(coupon);
        // The coupon sheet is looked up by the tag "Dialog"; getView is used directly, so the
        // sheet must already be shown.
        CouponListDialogFragment sheet = (CouponListDialogFragment) confirm.getSupportFragmentManager().findFragmentByTag("Dialog");
        RecyclerView offered = sheet.getView().findViewById(R.id.rv_exchange_coupon);
        assertEquals(1, offered.getAdapter().getItemCount());
        // A row is created and bound straight from the adapter, and its item view clicked,
        // selecting the one coupon offered.
        RecyclerView.ViewHolder row = offered.getAdapter().createViewHolder(offered, 0);
        offered.getAdapter().bindViewHolder(row, 0);
        click(row.itemView);
        click(sheet.getView().findViewById(R.id.confirm));
        // ¥299.00 is the price with the coupon applied, and it is checked again on the pay intent.
        assertEquals("¥299.00", ((TextView) confirm.findViewById(R.id.moneySymbol)).getText().toString());

        ((TextView) confirm.findViewById(R.id.userName)).setText("张三");
        ((TextView) confirm.findViewById(R.id.userPhoneNum)).setText("13700110003");
        // With name and phone but no area, submitting gives the address toast and starts nothing.
        click(confirm.findViewById(R.id.submitOrder));
        assertEquals("有实体材料邮寄，请填写地址", TestServer.toast());
        ((TextView) confirm.findViewById(R.id.userArea)).setText("北京市东城区人民路1号");
        click(confirm.findViewById(R.id.submitOrder));
        // The order is placed asynchronously, so the test waits until the pay screen's intent
        // appears.
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);

        Intent payIntent = shadowOf(confirm).getNextStartedActivity();
        assertEquals("¥299.00", payIntent.getStringExtra("price"));
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, payIntent).setup().get();
        click(pay.findViewById(R.id.confirmPay));
        waitFor(() -> "订单支付失败".equals(TestServer.toast()));
    }
}
