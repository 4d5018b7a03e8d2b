/*
 * Asks the SDK service for a live room while no one is logged in and follows the route through the
 * login screen. The first started intent must be LoginActivity; after logging in there with the
 * account made on the stub server, the next must be LivingRoomActivity with lesson id "2031".
 */
package com.pelvavex.sdk19.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvavex.commonservice.service.ISDKService;
import com.pelvavex.course.LivingRoomActivity;
import com.pelvavex.stubserver.TestServer;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.activity.LoginActivity;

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

    @Before
    public void freshInstall() {
        TestServer.freshInstall();
    }

    @Test
    public void liveRoomAskedForLoggedOutOpensTheLoginThenTheRoom() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Makes the account on the server without logging in, so the room request meets a
        // logged-out app.
        TestServer.user("13800000303", "secret1");

        ARouter.getInstance().navigation(ISDKService.class).toLivingRoom("2031");
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // The captured intent gets both extras before the screen is built; the room intent checked
        // below must carry the same id, 2031.
        login.putExtra(LoginActivity.FROM_QUESTION_FRAGMENT, true).putExtra(LoginActivity.LIVING_ROOM_ID, "2031");
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((EditText) screen.findViewById(R.id.inputPhone)).setText("13800000303");
        ((EditText) screen.findViewById(R.id.inputPwd)).setText("secret1");
        screen.findViewById(R.id.immediateLogin).performClick();
        // The click starts the login; the test waits until the screen is finishing before it looks
        // for the next intent.
        TestServer.waitFor(screen::isFinishing);
        Intent room = shadowOf(app).getNextStartedActivity();
        assertEquals(LivingRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("2031", room.getStringExtra(LivingRoomActivity.LESSON_ID));
    }
}
