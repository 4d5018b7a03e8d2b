package com.pelvavex.stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.pelvavex.commonsdk.utils.UserInfoUtil;
import com.pelvavex.itc_wx.core.global.GlobalConfiguration;
import com.pelvavex.youti.app.app.MyApplication;
import com.pelvavex.youti.app.db.GreenDaoManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.greendao.AbstractDao;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared test setup: the local server of the test run with the app pointed at it, users made on it
 * and logged in in the app, and waiting for the app's answers.
 */
public final class TestServer {

    private static final ByteArrayOutputStream OUTPUT = new ByteArrayOutputStream();
    private static LocalServer server;

    private TestServer() {
    }

    /**
     * The local server of this run, started on first use; youti.server points the app at it. The
     * app reads that setting when it starts: call this in @BeforeClass.
     */
    public static synchronized LocalServer start() throws IOException {
        if (server == null) server = LocalServer.start(0, new PrintStream(OUTPUT, true, "UTF-8"));
        System.setProperty(GlobalConfiguration.SERVER_PROPERTY, server.url());
        return server;
    }

    /** What the server printed, e.g. "SMS to <phone>: <code>". */
    public static String output() {
        return OUTPUT.toString();
    }

    /**
     * A fresh install: Android keeps nothing from one test case to the next, but the app's static
     * stores of settings and data outlive it in the test run; they are emptied here, and UtilCode
     * (which its provider starts on a device; Robolectric does not start the manifest's providers)
     * and ARouter (started once, with the first test's application, whose context it starts its
     * routes from) are given this test's application. Call in @Before.
     */
    public static void freshInstall() {
        // UtilCode keeps the app it started with (its activity list, the context it starts
        // activities from, the database's folder): this test's app, and the database reopened there
        Utils.init(RuntimeEnvironment.getApplication());
        GreenDaoManager.connectToDataDb();
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        SPStaticUtils.clear(true);
        SPUtils.getInstance("account").clear(true);
        for (AbstractDao<?, ?> dao : GreenDaoManager.getDataDaoSession().getAllDaos()) dao.deleteAll();
        MyApplication.refreshFragmentFirst = 0;
        MyApplication.examFragmentFirst = 0;
    }

    /** A user on the server with this phone and password (made if there is none). */
    public static void user(String phone, String password) throws IOException {
        start();
        synchronized (server) {
            if (!server.accounts.users.containsKey(phone)) server.accounts.create(phone, password);
        }
    }

    /** A user on the server, logged in in the app: the app's session is the user's, and the app keeps the account as its login does. */
    public static void login(String phone, String password) throws IOException {
        user(phone, password);
        synchronized (server) {
            Accounts.User u = server.accounts.users.get(phone);
            LocalServer.Session session = new LocalServer.Session("test" + phone + System.nanoTime());
            session.user = u;
            server.sessions.put(session.sid, session);
            UserInfoUtil.setSid(session.sid);
            UserInfoUtil.logIn(u.phone, u.userid, u.nickname, "", u.img);
        }
    }

    /** Gives the user the member right for the exam until 2099, as a paid member order does. */
    public static void member(String phone, String examId) {
        synchronized (server) {
            server.accounts.users.get(phone).powr.get("3").put(examId, "2099-12-31");
        }
    }

    /**
     * Starts the activity that the intent names as Android does when the user allows what it asks:
     * created, resumed, on top of the task (what getRunningTasks answers) and given the focus.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        shadowOf(controller.get().getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        controller.setup();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = intent.getComponent();
        shadowOf((ActivityManager) controller.get().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        controller.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The text of the last toast (the app's toasts show their text in a view of their own). */
    public static String toast() {
        return ShadowToast.getLatestToast() == null ? null : texts(ShadowToast.getLatestToast().getView()).get(0);
    }

    /** The texts shown in the view and the views in it, in order (a text field's hint while it is empty). */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) texts.add(shown.toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Runs the main looper until the condition holds (the app's requests answer from other threads), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
        }
        throw new AssertionError("timed out waiting");
    }

    /** The last SMS code that the server sent to the phone, waiting for it. */
    public static String smsCode(String phone) throws InterruptedException {
        java.util.regex.Pattern sms = java.util.regex.Pattern.compile("SMS to " + phone + ": (\\d+)");
        waitFor(() -> sms.matcher(output()).find());
        java.util.regex.Matcher m = sms.matcher(output());
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    /** The password that the server keeps for the phone. */
    public static String password(String phone) {
        synchronized (server) {
            return server.accounts.users.get(phone).password;
        }
    }

    /** A tap on the activity's view, then the main looper run (ButterKnife takes one tap per frame). */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent of the next activity started, from the activity or from the app (UtilCode's starts). */
    public static Intent nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf(activity.getApplication()).getNextStartedActivity();
    }
}
