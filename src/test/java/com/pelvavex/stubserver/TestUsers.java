package com.pelvavex.stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelvavex.commonsdk.utils.UserInfoUtil;
import com.pelvavex.itc_wx.core.global.GlobalConfiguration;
import com.pelvavex.youti.app.http.HttpClientManager;

import java.util.function.BooleanSupplier;

import okhttp3.FormBody;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * For tests of screens that need a user: the local server, a user logged in on it as LoginActivity
 * does it, waiting for the answers, and the text of the last toast.
 */
public final class TestUsers {

    public static LocalServer startServer() throws Exception {
        LocalServer server = LocalServer.start(0);
        System.setProperty(GlobalConfiguration.SERVER_PROPERTY, server.url());
        return server;
    }

    /** Makes the user on the server, binds the app's session to it and records it in the app. */
    public static void logIn(LocalServer server, String phone) throws Exception {
        Accounts.User user = server.accounts.create(phone, "secret1");
        HttpClientManager.getLoginData(RuntimeEnvironment.getApplication(),
                new FormBody.Builder().add("username", phone).add("password", "secret1")).blockingFirst().close();
        UserInfoUtil.logIn(phone, user.userid, user.nickname, "", "");
    }

    /** Gives the user the member right for the exam until 2099, as a paid member order does. */
    public static void makeMember(LocalServer server, String phone, String examId) {
        server.accounts.users.get(phone).powr.get("3").put(examId, "2099-12-31");
    }

    /** Runs the main looper until the condition holds (answers come from the io thread), at most 10 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
        }
        throw new AssertionError("timed out");
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** UtilCode's toasts show their text in their own view. */
    public static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        return text(ShadowToast.getLatestToast().getView(), android.R.id.message);
    }
}
