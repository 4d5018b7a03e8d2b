package com.pelvavex.youti.app.activity;

import static com.pelvavex.stubserver.AppTestServer.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.stubserver.AppTestServer;
import com.pelvavex.stubserver.TestPoints;
import com.pelvavex.youti.app.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The mall's coupons: one is exchanged for its points, and too few points are refused. */
@RunWith(RobolectricTestRunner.class)
public class CouponExchangeListActivityTest {

    // Set before the application starts, which reads the server setting.
    private static AppTestServer app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = AppTestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void aCouponIsExchangedForItsPoints() throws Exception {
        String phone = "13800000031";
        app.logIn(RuntimeEnvironment.getApplication(), phone, "secret1");
        TestPoints.grant(app.server, phone, 80);
        RecyclerView list = openAndExchangeFirstCoupon();
        waitUntil(() -> "兑换成功".equals(TestPoints.toast()));
        assertEquals(30, TestPoints.balance(app.server, phone));
        assertEquals(1, TestPoints.coupons(app.server, phone));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_coupon_status).getVisibility());
    }

    @Test
    public void tooFewPointsAreRefused() throws Exception {
        String phone = "13800000032";
        app.logIn(RuntimeEnvironment.getApplication(), phone, "secret1");
        TestPoints.grant(app.server, phone, 30);
        openAndExchangeFirstCoupon();
        waitUntil(() -> "积分不足".equals(TestPoints.toast()));
        assertEquals(30, TestPoints.balance(app.server, phone));
        assertEquals(0, TestPoints.coupons(app.server, phone));
    }

    /** Opens the list, taps the first coupon's button (50 points) and confirms. */
    private RecyclerView openAndExchangeFirstCoupon() {
        CouponExchangeListActivity activity = Robolectric.buildActivity(CouponExchangeListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_exchange_coupon);
        waitUntil(() -> list.getChildCount() == 3);
        list.getChildAt(0).findViewById(R.id.btn_coupon_option).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("本次兑换将花费50积分", ((TextView) confirm.findViewById(R.id.integral_dialog_spend)).getText().toString());
        confirm.findViewById(R.id.btn_right).performClick();
        return list;
    }
}
