/*
 * Robolectric tests of the account flows against the test run's local server: registering,
 * retrieving a password, changing it in the settings, and the other settings. Each flow clicks a
 * button, takes the started intent with nextStarted, and builds the next activity from that
 * intent, because Robolectric records starts without opening them. SMS codes are read from the
 * server's printed output through smsCode. Steps that wait on a server answer use waitFor, while
 * rejections made on the screen are asserted right after the click. Each test uses its own phone
 * number because the server and its users last for the whole run.
 */
package com.pelvavex.youti.app.activity;

import static com.pelvavex.stubserver.TestServer.click;
import static com.pelvavex.stubserver.TestServer.nextStarted;
import static com.pelvavex.stubserver.TestServer.toast;
import static com.pelvavex.stubserver.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.pelvavex.commonsdk.utils.UserInfoUtil;
import com.pelvavex.stubserver.TestServer;
import com.pelvavex.youti.app.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Register, retrieve the password, change it in the settings, and the other settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        // This has to run before any activity starts, so the app's setting already points at this
        // server.
        TestServer.start();
    }

    @Before
    public void freshInstall() {
        // This clears preferences, database rows and the app's static fields, so a login or
        // preference from an earlier test does not carry over.
        TestServer.freshInstall();
    }

    @Test
    public void registerWithSmsCodeAgreementAndPassword() throws Exception {
        // open, unlike buildActivity, grants the camera and storage permissions, places the screen
        // on top of the task and gives it focus, as a device would.
        LoginActivity login = TestServer.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(login, R.id.immediateRegister);
        ActivityController<RegisterActivity> registerScreen = Robolectric.buildActivity(RegisterActivity.class, nextStarted(login)).setup();
        RegisterActivity register = registerScreen.get();
        click(register, R.id.agreement);
        Intent web = nextStarted(register);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The test pins the address that the agreement link passes to WebActivity under
        // web_view_url.
        assertEquals("http://portal.example/zt/protocol/", web.getStringExtra("web_view_url"));

        ((EditText) register.findViewById(R.id.inputPhone)).setText("13800000002");
        click(register, R.id.obtainCode);
        // The "code sent" toast appears only after the server answers, so the test polls for it;
        // smsCode then reads the code from the server's output.
        waitFor(() -> "验证码已发送".equals(toast()));
        ((EditText) register.findViewById(R.id.inputCode)).setText(TestServer.smsCode("13800000002"));
        click(register, R.id.immediateRegister);
        // The agreement flag is not yet ticked, so registering is refused on the screen with this
        // toast.
        assertEquals("请同意用户协议和隐私政策", toast());
        click(register, R.id.agreementFlag);
        click(register, R.id.immediateRegister);
        // peekNextStartedActivity leaves the intent in place, so the nextStarted below can still
        // take it.
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);

        ActivityController<SetPasswordActivity> passwordScreen = Robolectric.buildActivity(SetPasswordActivity.class, nextStarted(register)).setup();
        SetPasswordActivity password = passwordScreen.get();
        ((EditText) password.findViewById(R.id.inputPwd)).setText("secret1");
        click(password, R.id.confirmPwd);
        waitFor(() -> shadowOf(password).peekNextStartedActivity() != null);
        Intent toSuccess = nextStarted(password);
        assertEquals(RegisterSuccessActivity.class.getName(), toSuccess.getComponent().getClassName());
        // The password is checked on the server, which shows the set-password request reached it.
        assertEquals("secret1", TestServer.password("13800000002"));

        // Going on from the success screen closes the register screens (Android destroys them) and
        // leaves the login screen, also after the screen's 1.8 s timer would have run out.
        ActivityController<RegisterSuccessActivity> success = Robolectric.buildActivity(RegisterSuccessActivity.class, toSuccess).setup();
        click(success.get(), R.id.immediateLogin);
        // All three register screens must be finishing after the tap. Each one is then paused,
        // stopped and destroyed by hand, because Robolectric does not destroy finishing activities
        // on its own.
        for (ActivityController<?> screen : Arrays.asList(success, passwordScreen, registerScreen)) {
            assertTrue(screen.get().isFinishing());
            screen.pause().stop().destroy();
        }
        // Running the looper for 2 s passes the success screen's 1.8 s timer, so any delayed
        // action would already have run; the login screen must still be open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(login.isFinishing());
    }

    @Test
    public void retrievePasswordWithSmsCodeThenLogInWithTheNewOne() throws Exception {
        // The user is made only on the server, without an app login, so the flow starts from the
        // login screen.
        TestServer.user("13800000003", "oldpass1");
        LoginActivity first = TestServer.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(first, R.id.retrievePwd);
        RetrievePwdActivity retrieve = Robolectric.buildActivity(RetrievePwdActivity.class, nextStarted(first)).setup().get();
        ((EditText) retrieve.findViewById(R.id.inputPhone)).setText("13800000003");
        click(retrieve, R.id.obtainCode);
        waitFor(() -> "验证码已发送".equals(toast()));
        ((EditText) retrieve.findViewById(R.id.inputCode)).setText(TestServer.smsCode("13800000003"));
        click(retrieve, R.id.immediateValidate);
        waitFor(() -> shadowOf(retrieve).peekNextStartedActivity() != null);

        RetrieveSetPwdActivity setPassword = Robolectric.buildActivity(RetrieveSetPwdActivity.class, nextStarted(retrieve)).setup().get();
        ((EditText) setPassword.findViewById(R.id.inputPwd)).setText("newpass1");
        ((EditText) setPassword.findViewById(R.id.inputConfirmPwd)).setText("newpass2");
        click(setPassword, R.id.confirmPwd);
        // The two new passwords differ, so the screen shows the mismatch toast before any request
        // is sent.
        assertEquals("两次输入不一致,请重新输入", toast());
        ((EditText) setPassword.findViewById(R.id.inputConfirmPwd)).setText("newpass1");
        click(setPassword, R.id.confirmPwd);
        waitFor(() -> shadowOf(setPassword).peekNextStartedActivity() != null);

        RetrievePwdSuccessActivity success = Robolectric.buildActivity(RetrievePwdSuccessActivity.class, nextStarted(setPassword)).setup().get();
        click(success, R.id.immediateLogin);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted(success)).setup().get();
        ((EditText) login.findViewById(R.id.inputPhone)).setText("13800000003");
        ((EditText) login.findViewById(R.id.inputPwd)).setText("newpass1");
        click(login, R.id.cb_secret_hint);
        click(login, R.id.immediateLogin);
        // The login screen finishes once the login succeeds; the stored user name then confirms
        // the new password was accepted.
        waitFor(login::isFinishing);
        assertEquals("13800000003", UserInfoUtil.getUserName());
    }

    @Test
    public void changePasswordFromTheSettings() throws Exception {
        TestServer.login("13800000004", "secret1");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.rl_modify_pwd);
        ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class, nextStarted(settings)).setup().get();
        ((EditText) modify.findViewById(R.id.inputPwd)).setText("secret1");
        ((EditText) modify.findViewById(R.id.inputConfirmPwd)).setText("secret1");
        click(modify, R.id.confirmPwd);
        // A new password equal to the old one is refused on the screen; the toast text differs
        // from the one on the retrieve screen.
        assertEquals("两次输入一致,请重新输入", toast());
        ((EditText) modify.findViewById(R.id.inputConfirmPwd)).setText("secret2");
        click(modify, R.id.confirmPwd);
        waitFor(() -> shadowOf(modify).peekNextStartedActivity() != null);
        assertEquals(ModifyPwdSuccessActivity.class.getName(), nextStarted(modify).getComponent().getClassName());
        // The server holds the new password after the change.
        assertEquals("secret2", TestServer.password("13800000004"));
    }

    @Test
    public void settingsExamTypeCacheVideoSwitchCancellationAndLogOut() throws Exception {
        TestServer.login("13800000005", "secret1");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.rl_exam_type);
        Intent examType = nextStarted(settings);
        assertEquals(SelectExamTypeActivity.class.getName(), examType.getComponent().getClassName());
        // The settings open the exam-type screen with startType "2".
        assertEquals("2", examType.getStringExtra("startType"));

        // 4096 bytes written into the cache folder give the clear button something to remove;
        // afterwards the shown size must read 0MB.
        Files.write(new File(settings.getCacheDir(), "page.html").toPath(), new byte[4096]);
        click(settings, R.id.rl_clean_sp);
        assertEquals("0MB", ((TextView) settings.findViewById(R.id.cacha_data)).getText().toString());

        click(settings, R.id.iv_cache);
        // Each tap on iv_cache opens a new dialog, so the latest dialog is looked up each time:
        // leftChoice leaves wifiDownloadVideo false, and rightChoice sets it true.
        ShadowDialog.getLatestDialog().findViewById(R.id.leftChoice).performClick();
        assertFalse(SPStaticUtils.getBoolean("wifiDownloadVideo", false));
        click(settings, R.id.iv_cache);
        ShadowDialog.getLatestDialog().findViewById(R.id.rightChoice).performClick();
        assertTrue(SPStaticUtils.getBoolean("wifiDownloadVideo", false));

        click(settings, R.id.rl_cancelAccount);
        assertEquals("http://account.example/zt/cancel/", nextStarted(settings).getStringExtra("web_view_url"));

        click(settings, R.id.rl_log_out);
        // Logging out goes through the server, so the test waits for isLogin to turn false before
        // checking the toast and the started login screen.
        waitFor(() -> !UserInfoUtil.isLogin());
        assertEquals("退出登录成功", toast());
        assertEquals(LoginActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
    }
}
