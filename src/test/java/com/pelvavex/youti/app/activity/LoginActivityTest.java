/*
 * Tests the login screen against a user created on the local server before each test. logIn fills
 * both fields and presses the login button. Input that is too short is refused on the device with
 * a toast, and a wrong password gets the server's message. The right password moves on to the
 * exam-type choice and saves the user.
 */
package com.pelvavex.youti.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.pelvavex.commonsdk.utils.UserInfoUtil;
import com.pelvavex.stubserver.TestServer;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.utils.GreenDaoUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Logging in with phone and password against a user made on the local server. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * A fresh screen for each test, built after the user is made.
     */
    private LoginActivity login;

    @BeforeClass
    public static void server() throws Exception {
        TestServer.start();
    }

    @Before
    public void open() throws Exception {
        TestServer.freshInstall();
        TestServer.user("13900000002", "secret2");
        login = TestServer.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // Clicked once per test, before any field is filled; the full walk in MainActivityTest
        // clicks it before logging in too.
        login.findViewById(R.id.cb_secret_hint).performClick();
    }

    private void logIn(String phone, String password) {
        // Clears earlier toasts, so a null toast means no message has come from this attempt yet.
        ShadowToast.reset();
        ((EditText) login.findViewById(R.id.inputPhone)).setText(phone);
        ((EditText) login.findViewById(R.id.inputPwd)).setText(password);
        // Runs the main-looper work queued by the text changes before the click reads the fields.
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.immediateLogin).performClick();
    }

    @Test
    public void shortFieldsAndAWrongPasswordGiveTheirMessages() throws Exception {
        // An empty phone fails the 11-digit check before any request is sent.
        logIn("", "secret2");
        assertEquals("请输入11位手机号码", TestServer.toast());
        // "12345" has five characters, below the 6-to-20 range.
        logIn("13900000002", "12345");
        assertEquals("请输入6到20位密码", TestServer.toast());
        // secret9 passes the length check, so the message comes back from the server later and
        // must be waited for.
        logIn("13900000002", "secret9");
        TestServer.waitFor(() -> TestServer.toast() != null);
        assertEquals("密码错误", TestServer.toast());
        // A refused login starts no other screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aUserMadeOnTheServerLogsInAndChoosesAnExamNext() throws Exception {
        logIn("13900000002", "secret2");
        TestServer.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SelectExamTypeActivity.class.getName(), next.getComponent().getClassName());
        // The exam choice is started with startType "1".
        assertEquals("1", next.getStringExtra("startType"));
        assertEquals("13900000002", UserInfoUtil.getUserName());
        // The user saved locally after login has exam position -1.
        assertEquals(-1, GreenDaoUtil.getUserData("13900000002").getExamPostion());
    }
}
