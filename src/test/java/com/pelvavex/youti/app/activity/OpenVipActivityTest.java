/*
 * Tests buying the question-bank VIP: the product list, the agreement screen, order creation, and
 * payment either left unpaid or marked paid through the stub server. Each test gets a new phone
 * number from a static counter, a fresh install, a login, and a local user row on exam type
 * 100801. order() then walks the screens up to the created order. TestOrders.vipExpiry reads the
 * server's VIP expiry for a phone under category 1008, and is null while none is held.
 */
package com.pelvavex.youti.app.activity;

import static com.pelvavex.stubserver.TestOrders.click;
import static com.pelvavex.stubserver.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavex.commonsdk.utils.ExamTypeHelper;
import com.pelvavex.stubserver.LocalServer;
import com.pelvavex.stubserver.TestOrders;
import com.pelvavex.stubserver.TestServer;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.db.entity.TableOfUserinfoBean;
import com.pelvavex.youti.app.event.WechartEvent;
import com.pelvavex.youti.app.utils.GreenDaoUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The question-bank VIP: products, the agreement, the order, and its payment (unpaid, or paid by the test). */
@RunWith(RobolectricTestRunner.class)
public class OpenVipActivityTest {
    private static LocalServer server;
    /**
     * Static, so it survives the new instance JUnit makes for each test; the first test uses
     * 13700110020 and the next 13700110021, so no test sees another's orders.
     */
    private static int users;
    private String phone;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /** A user on 国有银行 (100801), whose VIP is sold under 银行招聘 (1008). */
    @Before
    public void logIn() throws Exception {
        phone = "1370011002" + users++;
        TestServer.freshInstall();
        TestServer.login(phone, "secret1");
        // The local row holds the user's exam id, and later receives the VIP expiry that the paid
        // test reads back with getUserData.
        TableOfUserinfoBean user = new TableOfUserinfoBean();
        user.setPhone(phone);
        user.setExamId("100801");
        GreenDaoUtil.insertUserData(user);
        // Makes the VIP screen title name 银行招聘, the category of exam type 100801.
        ExamTypeHelper.setCurrentExamType("100801");
    }

    /** From the products to the order screen, which has made the order. */
    private MyOrderActivity order() throws Exception {
        OpenVipActivity vip = Robolectric.buildActivity(OpenVipActivity.class).setup().get();
        ListView products = vip.findViewById(R.id.recycleView);
        waitFor(() -> products.getAdapter() != null);
        assertEquals(2, products.getAdapter().getCount());
        assertEquals("银行招聘考试题库VIP", ((TextView) vip.findViewById(R.id.examType)).getText().toString());
        // The agreement is opened and checked from its own intent, and the test then goes on with
        // the same VIP screen.
        click(vip.findViewById(R.id.vipServiceAgreement));
        VipServiceAgreementActivity agreement = Robolectric.buildActivity(VipServiceAgreementActivity.class,
                shadowOf(vip).getNextStartedActivity()).setup().get();
        assertTrue(((TextView) agreement.findViewById(R.id.tvShow)).getText().toString().startsWith("会员服务协议"));

        click(vip.findViewById(R.id.openVip));
        MyOrderActivity order = Robolectric.buildActivity(MyOrderActivity.class, shadowOf(vip).getNextStartedActivity()).setup().get();
        TextView number = order.findViewById(R.id.orderNum);
        // "订单号：" is four characters, so a length above 4 means the order number has arrived;
        // substring(4) in the paid test strips the same prefix.
        waitFor(() -> number.getText().toString().startsWith("订单号：") && number.getText().length() > 4);
        return order;
    }

    @Test
    public void vipOrderIsLeftUnpaidByWeChatAndAlipay() throws Exception {
        MyOrderActivity order = order();
        // WeChat and then Alipay are both confirmed, and only the activity started after that is
        // checked.
        click(order.findViewById(R.id.weixin));
        click(order.findViewById(R.id.confirmPay));
        click(order.findViewById(R.id.zhifubao));
        click(order.findViewById(R.id.confirmPay));
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        Intent result = shadowOf(order).getNextStartedActivity();
        assertEquals("failure", result.getStringExtra("payResult"));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, result).setup().get();
        assertEquals("付款失败", ((TextView) detail.findViewById(R.id.messageStatus)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.payAgain).getVisibility());
        // An unpaid order gives no VIP expiry on the server.
        assertEquals(null, TestOrders.vipExpiry(server, phone, "1008"));
    }

    @Test
    public void vipOrderPaidByTheTestGivesTheVip() throws Exception {
        MyOrderActivity order = order();
        String orderId = ((TextView) order.findViewById(R.id.orderNum)).getText().toString().substring(4);
        // What the payment's notification and WeChat's answer would do.
        TestOrders.markPaid(server, orderId);
        EventBus.getDefault().post(new WechartEvent(true));
        // The expiry is read from the server first, and the local user row is polled until it
        // holds the same value, because the app updates it after the event.
        String expiry = TestOrders.vipExpiry(server, phone, "1008");
        waitFor(() -> expiry.equals(GreenDaoUtil.getUserData(phone).getVipValidaty()));
        // The screen the order started is the order detail, which must come to read 购买成功.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(order).getNextStartedActivity()).setup().get();
        TextView status = detail.findViewById(R.id.messageStatus);
        waitFor(() -> status.getText().toString().equals("购买成功"));
    }
}
