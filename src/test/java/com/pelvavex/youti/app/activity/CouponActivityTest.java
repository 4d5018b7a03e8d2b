/*
 * Robolectric test of the coupon screen against the stub server. It logs in a known user, waits
 * for the unused tab's count, and taps the first unused coupon to open the list of courses it
 * applies to. It then switches to the expired tab and finds that tab's list through the fragment
 * manager.
 */
package com.pelvavex.youti.app.activity;

import static com.pelvavex.stubserver.TestOrders.click;
import static com.pelvavex.stubserver.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.stubserver.TestServer;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.fragment.MyCouponExpireFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Coupons: the user's coupons in three tabs, and the courses that one of them applies to. */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Before
    public void logIn() throws Exception {
        // Each test starts from a fresh install with this user logged in before any activity is
        // built.
        TestServer.freshInstall();
        TestServer.login("13700110001", "secret1");
    }

    @Test
    public void unusedAndExpiredCouponsThenTheCoursesOfOne() throws Exception {
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        TextView unusedTab = activity.findViewById(R.id.nopay);
        // The tab label carries the unused count, so waiting for 2 in it means the list has
        // loaded.
        waitFor(() -> unusedTab.getText().toString().equals("未使用(2)"));
        RecyclerView unused = activity.findViewById(R.id.recyclerView);
        // Row 0 is built and bound by hand through the adapter rather than read from laid-out
        // children.
        RecyclerView.ViewHolder row = unused.getAdapter().createViewHolder(unused, 0);
        unused.getAdapter().bindViewHolder(row, 0);
        click(row.itemView.findViewById(R.id.couponBt));

        Intent courses = shadowOf(activity).getNextStartedActivity();
        // The coupon's code travels as an extra, and the course list is built from that same
        // intent.
        assertEquals("KC101-20", courses.getStringExtra("code"));
        CouponSuitableCourseListActivity list = Robolectric.buildActivity(CouponSuitableCourseListActivity.class, courses).setup().get();
        RecyclerView suitable = list.findViewById(R.id.rv_exchange_course);
        waitFor(() -> suitable.getAdapter().getItemCount() == 1);

        // The expired fragment's view may not exist right after the tab tap, so the wait covers
        // both a null list and a missing adapter.
        click(activity.findViewById(R.id.cancel));
        waitFor(() -> expired(activity) != null && expired(activity).getAdapter() != null);
        assertEquals(1, expired(activity).getAdapter().getItemCount());
    }

    /**
     * Returns the list of the first expired-coupon fragment that has a view, or null if none has
     * one yet.
     */
    private static RecyclerView expired(CouponActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyCouponExpireFragment && f.getView() != null) return f.getView().findViewById(R.id.recyclerView);
        }
        return null;
    }
}
