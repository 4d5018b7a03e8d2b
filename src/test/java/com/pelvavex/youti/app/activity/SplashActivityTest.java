/*
 * Robolectric tests of the launcher start. They cover the consent dialog on a first run, its
 * confirm and cancel buttons, and the screen SplashActivity starts after its wait. launch resolves
 * the app's launcher intent through the package manager and opens it with TestServer, so it
 * reaches whichever activity is declared as the launcher. The runs share the shared-preferences
 * flag agreementViewIsShowed: confirming sets it, cancelling leaves it unset, and a test can set
 * it itself to skip the dialog. next idles the main looper for two seconds and then reads the
 * started intent.
 */
package com.pelvavex.youti.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.pelvavex.stubserver.TestServer;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.db.entity.TableOfUserinfoBean;
import com.pelvavex.youti.app.utils.GreenDaoUtil;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

/** The start from the launcher: consent on a first run, then login or, once set up, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestServer.start();
    }

    @Before
    public void freshInstall() {
        TestServer.freshInstall();
    }

    static SplashActivity launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return TestServer.open(launcher);
    }

    /** What the splash starts once its two seconds are over. */
    static Intent next(SplashActivity splash) {
        // Until the looper has been advanced by two seconds, the splash has started nothing, so
        // reading earlier would give null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartAsksForConsentAndAcceptingIsRemembered() throws Exception {
        SplashActivity splash = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertTrue(((TextView) consent.findViewById(R.id.tv_friendly_tips)).getText().toString().contains("《隐私政策》"));

        consent.findViewById(R.id.tv_confirm).performClick();
        assertTrue(SPStaticUtils.getBoolean("agreementViewIsShowed"));
        // With no logged-in user, the splash goes on to login.
        assertEquals(LoginActivity.class.getName(), next(splash).getComponent().getClassName());

        SplashActivity again = launch();
        // On the second launch no new dialog is showing: either the latest dialog is still the
        // first one, or the newer one is not shown.
        assertFalse(ShadowDialog.getLatestDialog() != consent && ShadowDialog.getLatestDialog().isShowing());
        // The confirm tap closed the first launch's dialog.
        assertFalse(consent.isShowing());
        assertEquals(LoginActivity.class.getName(), next(again).getComponent().getClassName());
    }

    @Test
    public void decliningConsentEndsTheApp() throws Exception {
        SplashActivity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        // Cancelling kills the process rather than only finishing the activity, and ShadowProcess
        // records the kill.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(SPStaticUtils.getBoolean("agreementViewIsShowed"));
        // Nothing is started after cancelling, even once the two seconds have passed.
        assertNull(next(splash));
    }

    @Test
    public void secondStartLoggedInWithAnExamGoesToTheMainScreen() throws Exception {
        // Setting the flag beforehand skips the dialog, which the assertNull below checks.
        SPStaticUtils.put("agreementViewIsShowed", true);
        TestServer.login("13900000005", "secret5");
        TableOfUserinfoBean user = new TableOfUserinfoBean();
        user.setPhone("13900000005");
        // A non-negative position with an exam id and a name marks the user as set up, unlike the
        // -1 and empty values in SelectExamTypeActivityTest.
        user.setExamPostion(3);
        user.setExamId("10018");
        user.setExamName("电网招聘");
        GreenDaoUtil.insertUserData(user);

        SplashActivity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
    }
}
