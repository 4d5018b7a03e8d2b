package com.pelvavex.stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

/**
 * For the screen tests of orders (with TestServer): the one thing only tests may do, mark an order
 * paid, what the server keeps of it, and a click that lets the next one through.
 */
public final class TestOrders {

    private TestOrders() {
    }

    /** Pays an order (by id or code) as the payment's notification would. */
    public static void markPaid(LocalServer server, String order) {
        server.orders.markPaid(order);
    }

    /** The VIP expiry (yyyy-MM-dd) the server keeps for the user and exam, or null. */
    public static String vipExpiry(LocalServer server, String phone, String examId) {
        synchronized (server) {
            return server.accounts.users.get(phone).powr.get("2").get(examId);
        }
    }

    /**
     * Clicks a view and runs the main looper (ButterKnife takes no second click until the looper
     * has run).
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
