package com.pelvavex.stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvavex.commonsdk.utils.UserInfoUtil;
import com.pelvavex.itc_wx.core.global.GlobalConfiguration;
import com.pelvavex.youti.app.http.HttpClientManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * For the app's screen tests: the local server on a free port with its output kept, set as the
 * app's server (start it in @BeforeClass: the app reads the setting when Robolectric makes it); a user logged in as LoginActivity leaves it; waiting for replies on the main looper.
 */
public final class AppTestServer {
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    public final LocalServer server;

    private AppTestServer() throws Exception {
        server = LocalServer.start(0, new PrintStream(printed, true, "UTF-8"));
        System.setProperty(GlobalConfiguration.SERVER_PROPERTY, server.url());
    }

    public static AppTestServer start() throws Exception {
        return new AppTestServer();
    }

    public void stop() {
        System.clearProperty(GlobalConfiguration.SERVER_PROPERTY);
        server.stop();
    }

    /** What the server printed so far (SMS codes, feedback...). */
    public String printed() {
        return printed.toString(StandardCharsets.UTF_8);
    }

    /** The last SMS code sent to the phone, waiting for it. */
    public String smsCode(String phone) {
        Pattern p = Pattern.compile("SMS to " + phone + ": (\\d+)");
        try {
            waitUntil(() -> p.matcher(printed()).find());
        } catch (AssertionError e) {
            throw new AssertionError("no SMS to " + phone + "; the server printed: " + printed());
        }
        Matcher m = p.matcher(printed());
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    /** Makes a user (as a registration would). */
    public void createUser(String phone, String password) {
        server.accounts.create(phone, password);
    }

    /** Makes a user, logs the app's session in as it and stores the login as the app does. */
    public void logIn(Context app, String phone, String password) throws Exception {
        Accounts.User u = server.accounts.create(phone, password);
        FormBody.Builder form = new FormBody.Builder().add("username", phone).add("password", password);
        JSONObject reply = new JSONObject(HttpClientManager.getLoginData(app, form).blockingFirst().string());
        if (!"1".equals(reply.getString("flag"))) throw new IllegalStateException(reply.toString());
        UserInfoUtil.logIn(phone, u.userid, u.nickname, "", u.img);
    }

    /** The password the server now keeps for the phone. */
    public String password(String phone) {
        return server.accounts.users.get(phone).password;
    }

    /** The text of the latest toast (UtilCode's toasts carry it in their own view), or null. */
    public static String latestToast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        return text(toast.getView());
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

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A tap, then the main looper run (ButterKnife takes one tap per frame). */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity started from the activity, or else from the application. */
    public static Intent nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
