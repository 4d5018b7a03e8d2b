/*
 * Exercises the points-history screen against the local test server. A logged-in user is granted
 * points, given an address, and makes three exchanges through the same HTTP call the mall uses;
 * only then is the history screen opened. The three rows appear in reverse order of exchange, so
 * the course, exchanged last, is row 0. Each row kind is checked for its text and for where a
 * click leads: course detail, an address dialog, book detail, or the coupon screen.
 */
package com.pelvavex.youti.app.activity;

import static com.pelvavex.stubserver.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.course_details.activity.CourseDetailActivity;
import com.pelvavex.stubserver.TestOrders;
import com.pelvavex.stubserver.TestPoints;
import com.pelvavex.stubserver.TestServer;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.http.HttpClientManager;

import okhttp3.FormBody;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The points history, newest first, whose rows open what the points bought. */
@RunWith(RobolectricTestRunner.class)
public class IntegralDetailsActivityTest {

    /**
     * The user's phone number for this class, distinct from the phones the other test classes log
     * in with.
     */
    private static final String PHONE = "13900120061";

    /**
     * Starts the local server once for the class; freshInstall then runs before each test.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Before
    public void freshInstall() {
        TestServer.freshInstall();
    }

    @Test
    public void theRowsShowThePointsAndOpenWhatTheyBought() throws Exception {
        TestServer.login(PHONE, "secret1");
        // 600 points must cover all three exchanges; the course row later shows -300 of them.
        TestPoints.grant(PHONE, 600);
        // Saves an address, whose receiver the book row's address dialog shows later.
        TestPoints.address();
        // Order matters: type 3 (id 301) first and type 1 (id 101) last, so in the list the course
        // is row 0, the book row 1 and the coupon row 2.
        exchange("301", 3);
        exchange("201", 2);
        exchange("101", 1);
        IntegralDetailsActivity history = TestServer.open(new Intent(RuntimeEnvironment.getApplication(), IntegralDetailsActivity.class));
        RecyclerView rows = history.findViewById(R.id.rv_integral_details);
        // Rows are read by position, so all three must be bound first.
        waitFor(() -> rows.getChildCount() == 3);
        View course = rows.getChildAt(0), book = rows.getChildAt(1), coupon = rows.getChildAt(2);
        assertEquals("兑换课程", text(course, R.id.tv_integral_type));
        assertEquals("-300积分", text(course, R.id.tv_integral_count));
        assertEquals("课程名称：会计基础精讲班", text(course, R.id.tv_integral_content));

        // A course row starts the course detail screen with the course id under the course_id
        // extra.
        TestOrders.click(course);
        Intent details = shadowOf(history).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("101", details.getStringExtra("course_id"));
        // The address button opens a dialog, not an activity, so the receiver is read from the
        // latest dialog's window.
        TestOrders.click(book.findViewById(R.id.btn_integral_address));
        assertEquals("张三", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_integral_receiver));
        TestOrders.click(book);
        // Book rows pass their id under bookId, a different key from the course row's course_id.
        assertEquals("201", shadowOf(history).getNextStartedActivity().getStringExtra("bookId"));
        TestOrders.click(coupon);
        assertEquals(CouponActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    }

    /** An exchange as the mall's screens ask for it. */
    private static void exchange(String id, int shopType) throws Exception {
        // Calls the app's own client and blocks on the first response body, so the exchange is
        // done before the next one starts.
        String reply = HttpClientManager.integralExchange(RuntimeEnvironment.getApplication(),
                new FormBody.Builder().add("id", id).add("shop_type", String.valueOf(shopType))).blockingFirst().string();
        // The raw reply is the assertion message, so a failed exchange shows what the server
        // answered.
        assertEquals(reply, "1", new JSONObject(reply).getString("flag"));
    }

    /**
     * Reads the text of a TextView by id under any row or dialog root; an id not found gives a
     * NullPointerException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
