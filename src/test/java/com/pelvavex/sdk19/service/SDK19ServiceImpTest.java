package com.pelvavex.sdk19.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.pelvavex.commonservice.service.ISDKService;
import com.pelvavex.course.LivingRoomActivity;
import com.pelvavex.stubserver.TestServer;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.activity.LoginActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SDK19ServiceImpTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    private Application utilCodeApp;
    private Object aRouterContext;

    /**
     * UtilCode (which starts the room) and ARouter (which starts the login) start screens from the
     * app, as on a device; a JVM keeps the first test's app in them: this test's app, given back after.
     */
    @Before
    public void setUp() throws Exception {
        utilCodeApp = Utils.getApp();
        Utils.init(RuntimeEnvironment.getApplication());
        aRouterContext = aRouterContext().get(null);
        aRouterContext().set(null, RuntimeEnvironment.getApplication());
        TestServer.freshInstall();
    }

    @After
    public void giveBack() throws Exception {
        Utils.init(utilCodeApp);
        aRouterContext().set(null, aRouterContext);
    }

    private static Field aRouterContext() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        return context;
    }

    @Test
    public void liveRoomAskedForLoggedOutOpensTheLoginThenTheRoom() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.user("13800000303", "secret1");

        ARouter.getInstance().navigation(ISDKService.class).toLivingRoom("301");
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        login.putExtra(LoginActivity.FROM_QUESTION_FRAGMENT, true).putExtra(LoginActivity.LIVING_ROOM_ID, "301");
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((EditText) screen.findViewById(R.id.inputPhone)).setText("13800000303");
        ((EditText) screen.findViewById(R.id.inputPwd)).setText("secret1");
        screen.findViewById(R.id.immediateLogin).performClick();
        TestServer.waitFor(screen::isFinishing);
        Intent room = shadowOf(app).getNextStartedActivity();
        assertEquals(LivingRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("301", room.getStringExtra(LivingRoomActivity.LESSON_ID));
    }
}
