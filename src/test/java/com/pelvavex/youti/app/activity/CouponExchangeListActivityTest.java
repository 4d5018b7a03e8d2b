/*
 * Robolectric tests of exchanging a mall coupon for points. Both cases use
 * openAndExchangeFirstCoupon, which builds the list, waits for its three coupons, taps the first
 * one's button and confirms the 50-point cost. The cases differ only in the points granted: with
 * 80 the exchange goes through and leaves 30, and with 30 it is refused and nothing changes.
 */
package com.pelvavex.youti.app.activity;

import static com.pelvavex.stubserver.TestServer.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.stubserver.TestPoints;
import com.pelvavex.stubserver.TestServer;
import com.pelvavex.youti.app.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The mall's coupons: one is exchanged for its points, and too few points are refused. */
@RunWith(RobolectricTestRunner.class)
public class CouponExchangeListActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Before
    public void freshInstall() {
        TestServer.freshInstall();
    }

    @Test
    public void aCouponIsExchangedForItsPoints() throws Exception {
        String phone = "13900120001";
        TestServer.login(phone, "secret1");
        // 80 minus the first coupon's 50 leaves the 30 checked below, plus one coupon.
        TestPoints.grant(phone, 80);
        RecyclerView list = openAndExchangeFirstCoupon();
        waitFor(() -> "兑换成功".equals(TestServer.toast()));
        assertEquals(30, TestPoints.balance(phone));
        assertEquals(1, TestPoints.coupons(phone));
        // The first row's status icon shows once the coupon is exchanged.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_coupon_status).getVisibility());
    }

    @Test
    public void tooFewPointsAreRefused() throws Exception {
        String phone = "13900120002";
        TestServer.login(phone, "secret1");
        // 30 is below the coupon's 50, so the balance stays 30 and no coupon is added.
        TestPoints.grant(phone, 30);
        openAndExchangeFirstCoupon();
        waitFor(() -> "积分不足".equals(TestServer.toast()));
        assertEquals(30, TestPoints.balance(phone));
        assertEquals(0, TestPoints.coupons(phone));
    }

    /** Opens the list, taps the first coupon's button (50 points) and confirms. */
    private RecyclerView openAndExchangeFirstCoupon() throws Exception {
        CouponExchangeListActivity activity = Robolectric.buildActivity(CouponExchangeListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_exchange_coupon);
        // getChildAt(0) needs a laid-out child, not just adapter items, so both conditions are
        // waited for.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.btn_coupon_option).performClick();
        // The dialog is read right after the tap with no wait, so this relies on it being shown
        // during performClick.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("本次兑换将花费50积分", ((TextView) confirm.findViewById(R.id.integral_dialog_spend)).getText().toString());
        confirm.findViewById(R.id.btn_right).performClick();
        return list;
    }
}
