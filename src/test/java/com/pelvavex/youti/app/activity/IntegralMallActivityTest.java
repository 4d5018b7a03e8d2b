/*
 * Drives the points mall screen for a user granted 200 points. After the balance and the coupon
 * rows load, it checks how many course and book items are shown, that their "more" buttons are
 * visible and a course extract price. It then exchanges the first coupon through its confirm
 * dialog, expecting the balance to fall and the server to record one coupon. Last, the "more" and
 * extract buttons must each start their list screen.
 */
package com.pelvavex.youti.app.activity;

import static com.pelvavex.stubserver.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.stubserver.TestOrders;
import com.pelvavex.stubserver.TestPoints;
import com.pelvavex.stubserver.TestServer;
import com.pelvavex.youti.app.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The points mall: the user's points, what each kind offers and costs, a coupon exchanged there, the way to the lists. */
@RunWith(RobolectricTestRunner.class)
public class IntegralMallActivityTest {

    /**
     * The user's phone number for this class, distinct from the other classes' users.
     */
    private static final String PHONE = "13900120031";

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Before
    public void freshInstall() {
        TestServer.freshInstall();
    }

    @Test
    public void theMallShowsItsItemsAndExchangesACoupon() throws Exception {
        TestServer.login(PHONE, "secret1");
        TestPoints.grant(PHONE, 200);
        IntegralMallActivity mall = TestServer.open(new Intent(RuntimeEnvironment.getApplication(), IntegralMallActivity.class));
        TextView points = mall.findViewById(R.id.tv_integral_count);
        RecyclerView coupons = mall.findViewById(R.id.rv_exchange_coupon);
        // Both the balance and the two coupon rows must be shown before the counts and the
        // exchange that follow.
        waitFor(() -> "200".contentEquals(points.getText()) && coupons.getChildCount() == 2);
        // Five courses, five books and three coupons: four, four and two shown, "more" where there are more.
        assertEquals(4, ((RecyclerView) mall.findViewById(R.id.rv_exchange_course)).getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) mall.findViewById(R.id.rv_exchange_book)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, mall.findViewById(R.id.btn_integral_exchange_course_more).getVisibility());
        assertEquals(View.VISIBLE, mall.findViewById(R.id.btn_integral_exchange_book_more).getVisibility());
        assertEquals("50积分", ((TextView) mall.findViewById(R.id.tv_integral_extract_course)).getText().toString());

        // The coupon's option button opens a confirm dialog; btn_right in it confirms the
        // exchange.
        coupons.getChildAt(0).findViewById(R.id.btn_coupon_option).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        // 200 before and 150 after means this coupon costs 50 points.
        waitFor(() -> "150".contentEquals(points.getText()));
        // Checks the server's record as well as the screen.
        assertEquals(1, TestPoints.coupons(PHONE));
        // The exchanged coupon's row now shows its status image.
        assertEquals(View.VISIBLE, coupons.getChildAt(0).findViewById(R.id.iv_coupon_status).getVisibility());

        TestOrders.click(mall.findViewById(R.id.btn_integral_exchange_course_more));
        // getNextStartedActivity removes the intent it returns, so each check sees the start made
        // by the click just before it.
        assertEquals(CourseExchangeListActivity.class.getName(), shadowOf(mall).getNextStartedActivity().getComponent().getClassName());
        TestOrders.click(mall.findViewById(R.id.btn_integral_exchange_book_more));
        assertEquals(BookExchangeListActivity.class.getName(), shadowOf(mall).getNextStartedActivity().getComponent().getClassName());
        TestOrders.click(mall.findViewById(R.id.btn_integral_extract_book));
        assertEquals(ExtractPriceBookListActivity.class.getName(), shadowOf(mall).getNextStartedActivity().getComponent().getClassName());
    }
}
