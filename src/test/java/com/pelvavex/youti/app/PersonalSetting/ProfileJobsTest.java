package com.pelvavex.youti.app.PersonalSetting;

import static com.pelvavex.stubserver.TestServer.click;
import static com.pelvavex.stubserver.TestServer.nextStarted;
import static com.pelvavex.stubserver.TestServer.toast;
import static com.pelvavex.stubserver.TestServer.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.pelvavex.commonsdk.utils.UserInfoUtil;
import com.pelvavex.stubserver.TestServer;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.activity.LoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The profile's jobs: the password changed there logs the user out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        TestServer.start();
    }

    @Before
    public void freshInstall() {
        TestServer.freshInstall();
    }

    @Test
    public void changePasswordFromTheProfileLogsOut() throws Exception {
        TestServer.login("13800000022", "secret1");
        SettingRevisePwdActivity revise = Robolectric.buildActivity(SettingRevisePwdActivity.class).setup().get();
        ((EditText) revise.findViewById(R.id.oldpwd)).setText("secret1");
        ((EditText) revise.findViewById(R.id.new_pwd)).setText("secret2");
        ((EditText) revise.findViewById(R.id.comfirm_pwd)).setText("secret3");
        click(revise, R.id.complete);
        assertEquals("密码不相同", toast());
        ((EditText) revise.findViewById(R.id.comfirm_pwd)).setText("secret2");
        click(revise, R.id.complete);
        waitFor(() -> !UserInfoUtil.isLogin());
        assertEquals("secret2", TestServer.password("13800000022"));
        assertEquals(LoginActivity.class.getName(), nextStarted(revise).getComponent().getClassName());
    }
}
