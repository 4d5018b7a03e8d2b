/*
 * Exercises MyOrderListActivity with orders placed through the app's HttpClientManager calls
 * before the screen opens. Each test logs in a new user whose phone ends in an incrementing
 * counter, keeping each test's orders apart. list searches the activity's fragments and their
 * child fragments for a page's ListView; the tests wait until the pages they read have adapters.
 * The flows cover deleting unpaid question-bank orders, one by one and after select-all, a paid
 * order's details, and a course order that fails to pay and is then cancelled.
 */
package com.pelvavex.youti.app.activity;

import static com.pelvavex.stubserver.TestOrders.click;
import static com.pelvavex.stubserver.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelvavex.stubserver.LocalServer;
import com.pelvavex.stubserver.TestOrders;
import com.pelvavex.stubserver.TestServer;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.MyOrderListDataBean;
import com.pelvavex.youti.app.fragment.CourseUnPayFragment;
import com.pelvavex.youti.app.fragment.TikuPayFragment;
import com.pelvavex.youti.app.fragment.TikuUnPayFragment;
import com.pelvavex.youti.app.http.HttpClientManager;

import io.reactivex.Observable;
import okhttp3.FormBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The user's orders: question-bank orders (delete an unpaid one, the details of a paid one) and course orders (pay one, unpaid; cancel it). */
@RunWith(RobolectricTestRunner.class)
public class MyOrderListActivityTest {
    /**
     * The handle returned by start, which TestOrders.markPaid needs.
     */
    private static LocalServer server;
    /**
     * Static, so the count carries across tests: the first test's phone ends in 0, the next in 1
     * and so on.
     */
    private static int users;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Before
    public void logIn() throws Exception {
        TestServer.freshInstall();
        // Reads the counter, then increments it for the next test.
        TestServer.login("1370011003" + users++, "secret1");
    }

    /** Places an order as the order screens do (the VIP one through addOrder's twin). */
    private static JSONObject post(Observable<ResponseBody> request) throws Exception {
        // blockingFirst waits for the first response body; string() reads it whole for parsing.
        return new JSONObject(request.blockingFirst().string());
    }

    private static FormBody.Builder form(String... nameValues) {
        FormBody.Builder form = new FormBody.Builder();
        // Takes names and values in pairs; an odd count throws ArrayIndexOutOfBoundsException on
        // the last name.
        for (int i = 0; i < nameValues.length; i += 2) form.add(nameValues[i], nameValues[i + 1]);
        return form;
    }

    private static ListView list(MyOrderListActivity activity, Class<? extends Fragment> page) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                // A page counts only once its view exists, because the ListView is looked up
                // inside it.
                if (page.isInstance(child) && child.getView() != null) return child.getView().findViewById(R.id.recycleView);
            }
        }
        // null until the page's view is created, which is why callers check for null inside
        // waitFor.
        return null;
    }

    @Test
    public void questionBankOrders() throws Exception {
        // Two question-bank orders: 1008-6 stays unpaid, and 1008-12 is marked paid on the server.
        post(HttpClientManager.getMyOrderData(RuntimeEnvironment.getApplication(), form("product_id", "1008-6", "ctype", "1008", "php_new_123sid", "")));
        String paid = post(HttpClientManager.getMyOrderData(RuntimeEnvironment.getApplication(), form("product_id", "1008-12", "ctype", "1008", "php_new_123sid", "")))
                .getJSONObject("data").getString("order_id");
        TestOrders.markPaid(server, paid);

        MyOrderListActivity activity = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        waitFor(() -> list(activity, TikuUnPayFragment.class) != null && list(activity, TikuUnPayFragment.class).getAdapter() != null
                && list(activity, TikuPayFragment.class) != null && list(activity, TikuPayFragment.class).getAdapter() != null);
        ListView unpaid = list(activity, TikuUnPayFragment.class);
        // Only the unpaid order is on the unpaid page.
        assertEquals(1, unpaid.getAdapter().getCount());

        // Order management: tick the unpaid order and delete it.
        click(activity.findViewById(R.id.headRight));
        // getView builds row 0 straight from the adapter, without needing the ListView laid out.
        View row = unpaid.getAdapter().getView(0, null, unpaid);
        click(row.findViewById(R.id.selectImg));
        // The delete label counts ticked rows: one tick shows 删除(1).
        assertEquals("删除(1)", ((TextView) activity.findViewById(R.id.deleteSelected)).getText().toString());
        click(activity.findViewById(R.id.deleteSelected));
        waitFor(() -> unpaid.getAdapter().getCount() == 0);

        // The paid order's details.
        ListView paidList = list(activity, TikuPayFragment.class);
        // Clicking the paid row starts the detail screen; that intent builds it, so it gets the
        // order's extras.
        click(paidList.getAdapter().getView(0, null, paidList));
        TikuOrderDetailActivity detail = Robolectric.buildActivity(TikuOrderDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        TextView name = detail.findViewById(R.id.orderName);
        // The detail's title arrives from the server later, so it is waited for.
        waitFor(() -> name.getText().toString().equals("银行招聘题库VIP 12个月"));
    }

    @Test
    public void selectAllThenUntickOneDeletesOnlyTheOther() throws Exception {
        String kept = post(HttpClientManager.getMyOrderData(RuntimeEnvironment.getApplication(), form("product_id", "1008-6", "ctype", "1008", "php_new_123sid", "")))
                .getJSONObject("data").getString("order_id");
        post(HttpClientManager.getMyOrderData(RuntimeEnvironment.getApplication(), form("product_id", "1008-12", "ctype", "1008", "php_new_123sid", "")));
        MyOrderListActivity activity = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        waitFor(() -> list(activity, TikuUnPayFragment.class) != null && list(activity, TikuUnPayFragment.class).getAdapter() != null);
        ListView unpaid = list(activity, TikuUnPayFragment.class);

        // Order management: select all, untick the older order (newest first), delete.
        click(activity.findViewById(R.id.headRight));
        // Select all ticks both rows; unticking row 1, the older order, leaves one tick.
        click(activity.findViewById(R.id.selectAll));
        click(unpaid.getAdapter().getView(1, null, unpaid).findViewById(R.id.selectImg));
        assertEquals("删除(1)", ((TextView) activity.findViewById(R.id.deleteSelected)).getText().toString());
        click(activity.findViewById(R.id.deleteSelected));
        // Only the newer order goes, so two rows become one.
        waitFor(() -> unpaid.getAdapter().getCount() == 1);

        // A second activity rereads from the server, and the order left must be the first one
        // posted.
        MyOrderListActivity again = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        waitFor(() -> list(again, TikuUnPayFragment.class) != null && list(again, TikuUnPayFragment.class).getAdapter() != null);
        ListView left = list(again, TikuUnPayFragment.class);
        assertEquals(1, left.getAdapter().getCount());
        assertEquals(kept, ((MyOrderListDataBean) left.getAdapter().getItem(0)).getOrder_id());
    }

    @Test
    public void courseOrderIsLeftUnpaidThenCancelled() throws Exception {
        // A course order for course 101 with empty coupon and delivery fields and client type "3".
        post(HttpClientManager.orderAdd2(RuntimeEnvironment.getApplication(), form("course_id", "101", "coupon_code", "", "client_type", "3",
                "consignee", "", "delivery_address", "", "consignee_phone", "")));
        MyOrderListActivity activity = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        // The course-order section must be chosen before its pages' fragments exist.
        click(activity.findViewById(R.id.courseOrder));
        waitFor(() -> list(activity, CourseUnPayFragment.class) != null && list(activity, CourseUnPayFragment.class).getAdapter() != null);
        ListView unpaid = list(activity, CourseUnPayFragment.class);
        // payStatus starts the detail screen for a result; that intent is kept to send the result
        // back later.
        click(unpaid.getAdapter().getView(0, null, unpaid).findViewById(R.id.payStatus));

        Intent detailIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        OrderCourseDetailActivity detail = Robolectric.buildActivity(OrderCourseDetailActivity.class, detailIntent).setup().get();
        // baseRl becomes visible once the order detail has loaded.
        waitFor(() -> detail.findViewById(R.id.baseRl).getVisibility() == View.VISIBLE);
        click(detail.findViewById(R.id.pay));
        PayTypeActivity pay = Robolectric.buildActivity(PayTypeActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // The pay screen shows the order's amount, 199.00.
        assertEquals("确认支付 199.00", ((TextView) pay.findViewById(R.id.confirmPay)).getText().toString());
        click(pay.findViewById(R.id.rl_zfbPay));
        click(pay.findViewById(R.id.confirmPay));
        // Payment ends with the failure toast, so the order stays unpaid.
        waitFor(() -> "支付失败!".equals(TestServer.toast()));

        // The order is cancelled from the detail screen that is still open.
        click(detail.findViewById(R.id.cancel));
        waitFor(() -> "取消成功".equals(TestServer.toast()));
        // The detail's result (code 0, no data) is handed back to the list before the unpaid page
        // is expected to empty.
        shadowOf(activity).receiveResult(detailIntent, 0, null);
        waitFor(() -> unpaid.getAdapter().getCount() == 0);
    }
}
