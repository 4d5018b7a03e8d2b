package com.pelvavex.stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvavex.commonsdk.utils.UserInfoUtil;
import com.pelvavex.itc_wx.core.global.GlobalConfiguration;
import com.pelvavex.youti.app.http.HttpClientManager;

import java.util.function.BooleanSupplier;

import okhttp3.FormBody;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * For the screen tests of orders: the local server set as the app's, a user logged in as
 * LoginActivity leaves it, waiting for answers, the latest toast, and the one thing only tests
 * may do: mark an order paid.
 */
public final class TestOrders {

    private TestOrders() {
    }

    public static LocalServer startServer() throws Exception {
        LocalServer server = LocalServer.start(0);
        System.setProperty(GlobalConfiguration.SERVER_PROPERTY, server.url());
        return server;
    }

    public static void stop(LocalServer server) {
        System.clearProperty(GlobalConfiguration.SERVER_PROPERTY);
        server.stop();
    }

    /** Makes the user on the server, binds the app's session to it and records it in the app. */
    public static void logIn(LocalServer server, String phone) {
        Accounts.User user = server.accounts.create(phone, "secret1");
        HttpClientManager.getLoginData(RuntimeEnvironment.getApplication(),
                new FormBody.Builder().add("username", phone).add("password", "secret1")).blockingFirst().close();
        UserInfoUtil.logIn(phone, user.userid, user.nickname, "", "");
    }

    /** Pays an order (by id or code) as the payment's notification would. */
    public static void markPaid(LocalServer server, String order) {
        server.orders.markPaid(order);
    }

    /** The VIP expiry (yyyy-MM-dd) the server keeps for the user and exam, or null. */
    public static String vipExpiry(LocalServer server, String phone, String examId) {
        return server.accounts.users.get(phone).powr.get("2").get(examId);
    }

    /**
     * Clicks a view and runs the main looper (ButterKnife takes no second click until the looper
     * has run).
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (answers come from the io thread), at most 10 s. */
    public static void await(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** The text of the latest toast (UtilCode's toasts carry it in their own view), or null. */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        return ShadowToast.getTextOfLatestToast() != null ? ShadowToast.getTextOfLatestToast() : text(toast.getView());
    }

    private static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String t = text(((ViewGroup) view).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }
}
