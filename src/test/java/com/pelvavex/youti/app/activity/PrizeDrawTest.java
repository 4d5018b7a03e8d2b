/*
 * Tests prize draws for courses and coupons against the stub server's points store. Each test
 * grants points, chooses the draw outcome with TestPoints.luck, taps the draw button and reads the
 * result dialog. The course test spends 100 points on two 50-point draws, a win and then a miss.
 * The coupon test wins a coupon and finds it on the coupon screen. The install is fresh before
 * each test, and TestPoints.reset runs after each one.
 */
package com.pelvavex.youti.app.activity;

import static com.pelvavex.stubserver.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.stubserver.TestPoints;
import com.pelvavex.stubserver.TestServer;
import com.pelvavex.youti.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Prize draws: a course won and claimed, a coupon won and shown among the user's coupons, a
 * draw that wins nothing, and no draw once the points are too few.
 */
@RunWith(RobolectricTestRunner.class)
public class PrizeDrawTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Before
    public void freshInstall() {
        TestServer.freshInstall();
    }

    @After
    public void ownLuck() throws Exception {
        TestPoints.reset();
    }

    @Test
    public void aCourseIsWonAndClaimedThenADrawMissesAndThePointsRunOut() throws Exception {
        String phone = "13900120051";
        TestServer.login(phone, "secret1");
        TestPoints.grant(phone, 100);
        ExtractPriceCourseListActivity draws = TestServer.open(new Intent(RuntimeEnvironment.getApplication(), ExtractPriceCourseListActivity.class));
        Button draw = draws.findViewById(R.id.btn_extract);
        // 100 points at 50 a draw gives the two draws in the button text.
        waitFor(() -> "开始抽奖(2)".contentEquals(draw.getText()));
        // The course prize list has three entries.
        assertEquals(3, ((RecyclerView) draws.findViewById(R.id.recycler_extract_price)).getAdapter().getItemCount());
        assertEquals("每次抽奖消耗50积分", ((TextView) draws.findViewById(R.id.text_extract_desc)).getText().toString());

        TestPoints.luck(0);
        // With luck 0 the dialog has text_exchange, the control that claims a won course.
        View won = drawOnce(draw, R.id.text_exchange);
        assertEquals("财经法规与职业道德", ((TextView) won.findViewById(R.id.text_title)).getText().toString());
        // Claiming is polled on the server, which must come to own course 102; the balance is 50
        // after one 50-point draw.
        won.findViewById(R.id.text_exchange).performClick();
        waitFor(() -> TestPoints.ownsCourse(phone, "102"));
        assertEquals(50, TestPoints.balance(phone));

        TestPoints.luck(99);
        // With luck 99 the dialog has text_try instead, and the text says the day's draws are used
        // up.
        View missed = drawOnce(draw, R.id.text_try);
        assertEquals("今日抽奖次数已用完", ((TextView) missed.findViewById(R.id.text_try)).getText().toString());
        // The second draw leaves 0 points, so the button reads 积分不足 and no longer takes clicks.
        waitFor(() -> "积分不足".contentEquals(draw.getText()));
        assertFalse(draw.isClickable());
        assertEquals(0, TestPoints.balance(phone));
    }

    @Test
    public void aWonCouponIsAmongTheUsersCoupons() throws Exception {
        String phone = "13900120052";
        TestServer.login(phone, "secret1");
        // 20 points are enough for exactly one coupon draw, as the button's "(1)" shows.
        TestPoints.grant(phone, 20);
        TestPoints.luck(1);
        ExtractPriceCouponListActivity draws = TestServer.open(new Intent(RuntimeEnvironment.getApplication(), ExtractPriceCouponListActivity.class));
        Button draw = draws.findViewById(R.id.btn_extract);
        waitFor(() -> "开始抽奖(1)".contentEquals(draw.getText()));
        View won = drawOnce(draw, R.id.text_check);
        assertEquals("30", ((TextView) won.findViewById(R.id.text_coupon_price)).getText().toString());
        won.findViewById(R.id.text_check).performClick();
        // text_check opens CouponActivity, which is checked by class name before it is opened.
        Intent coupons = shadowOf(draws).getNextStartedActivity();
        assertEquals(CouponActivity.class.getName(), coupons.getComponent().getClassName());
        // The two coupons every user holds, and the one won.
        TextView unused = TestServer.open(coupons).findViewById(R.id.nopay);
        // The unused tab counts three coupons.
        waitFor(() -> "未使用(3)".contentEquals(unused.getText()));
    }

    /** Draws and waits for the result dialog that has the given view. */
    private static View drawOnce(Button draw, int id) throws InterruptedException {
        // Counting the shown dialogs first makes the wait pass only for a dialog shown after this
        // click, not for an earlier draw's dialog.
        int before = ShadowDialog.getShownDialogs().size();
        draw.performClick();
        // Requiring the given id also tells a win dialog from a miss dialog.
        waitFor(() -> ShadowDialog.getShownDialogs().size() > before && ShadowDialog.getLatestDialog().findViewById(id) != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Returns the dialog's decor view so callers can find its text views and buttons.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }
}
