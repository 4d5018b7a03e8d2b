package com.pelvavex.youti.app.activity;

import static com.pelvavex.stubserver.AppTestServer.click;
import static com.pelvavex.stubserver.AppTestServer.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;


import com.pelvavex.stubserver.AppTestServer;
import com.pelvavex.youti.app.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private static final String PHONE = "13800000002";
    private static AppTestServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = AppTestServer.start();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void registerWithSmsCodeAgreementAndPassword() {
        // TODO until the start path declares WebActivity in the manifest
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(
                new android.content.ComponentName(RuntimeEnvironment.getApplication(), WebActivity.class));
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(register, R.id.agreement);
        Intent web = nextStarted(register);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://portal.example/zt/protocol/", web.getStringExtra("web_view_url"));

        ((EditText) register.findViewById(R.id.inputPhone)).setText(PHONE);
        click(register, R.id.obtainCode);
        AppTestServer.waitUntil(() -> "验证码已发送".equals(AppTestServer.latestToast()));
        ((EditText) register.findViewById(R.id.inputCode)).setText(server.smsCode(PHONE));
        click(register, R.id.immediateRegister);
        assertEquals("请同意用户协议和隐私政策", AppTestServer.latestToast());
        click(register, R.id.agreementFlag);
        click(register, R.id.immediateRegister);
        AppTestServer.waitUntil(() -> shadowOf(register).peekNextStartedActivity() != null);
        Intent setPassword = nextStarted(register);
        assertEquals(SetPasswordActivity.class.getName(), setPassword.getComponent().getClassName());

        SetPasswordActivity password = Robolectric.buildActivity(SetPasswordActivity.class, setPassword).setup().get();
        ((EditText) password.findViewById(R.id.inputPwd)).setText("secret1");
        click(password, R.id.confirmPwd);
        AppTestServer.waitUntil(() -> shadowOf(password).peekNextStartedActivity() != null);
        assertEquals(RegisterSuccessActivity.class.getName(), nextStarted(password).getComponent().getClassName());
        assertEquals("secret1", server.password(PHONE));
    }
}
