/*
 * Robolectric tests that drive the profile screens against the test run's local server. Each step
 * clicks on PersonalActivity and then builds the child screen from the intent that nextStarted
 * hands back, because Robolectric records started activities but does not open them. Results that
 * depend on the server's answer are checked through waitFor, which runs the main looper until they
 * appear. Rejections made on the screen itself are checked as toasts right after the click.
 */
package com.pelvavex.youti.app.PersonalSetting;

import static com.pelvavex.stubserver.TestServer.click;
import static com.pelvavex.stubserver.TestServer.nextStarted;
import static com.pelvavex.stubserver.TestServer.toast;
import static com.pelvavex.stubserver.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.lzy.imagepicker.bean.ImageItem;

import com.pelvavex.commonsdk.utils.UserInfoUtil;
import com.pelvavex.stubserver.TestServer;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.activity.LoginActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The profile: nickname, preset or uploaded avatar; the password changed there logs the user out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        // TestServer.start reuses the server it started first, so users made by earlier test
        // classes are still there.
        TestServer.start();
    }

    @Before
    public void freshInstall() {
        TestServer.freshInstall();
    }

    @Test
    public void nicknamePresetAvatarAndUploadedAvatar() throws Exception {
        // Each test uses its own phone number because user() only creates a user when the phone is
        // new; a reused number would keep a password changed by another test.
        TestServer.login("13800000021", "secret1");
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        click(personal, R.id.nickLayout);
        ChangNameActivity name = Robolectric.buildActivity(ChangNameActivity.class, nextStarted(personal)).setup().get();
        EditText edit = name.findViewById(R.id.edit);
        // A one-character nickname breaks the screen's length rule, and the toast is asserted with
        // no wait.
        edit.setText("A");
        click(name, R.id.finishTv);
        assertEquals("昵称长度不符合规则", toast());
        edit.setText("小明同学");
        click(name, R.id.finishTv);
        // The stored nickname changes only when the answer is handled on the main looper, so this
        // polls instead of asserting.
        waitFor(() -> "小明同学".equals(UserInfoUtil.getNickName()));

        click(personal, R.id.imgLayout);
        HeadImgActivity presets = Robolectric.buildActivity(HeadImgActivity.class, nextStarted(personal)).setup().get();
        RecyclerView men = presets.findViewById(R.id.manRV);
        // Measuring and laying the list out by hand creates its view holders; without a layout
        // pass, findViewHolderForAdapterPosition returns null.
        men.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        men.layout(0, 0, 480, 800);
        // Adapter position 2 is the third preset, which matches head_portrait_3 and the stored
        // KEY_HEAD_POS of 3 (position 2 plus 1).
        men.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> UserInfoUtil.getImg().endsWith("/placeholder/head_portrait_3.png"));
        assertEquals("修改头像成功", toast());
        assertEquals(3, SPStaticUtils.getInt("KEY_HEAD_POS"));

        click(personal, R.id.imgLayout);
        HeadImgActivity picker = Robolectric.buildActivity(HeadImgActivity.class, nextStarted(personal)).setup().get();
        // The dialog it shows has a gallery button, and tapping that records the picker intent
        // that is answered below.
        picker.pickPicture(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_galley_pic).performClick();
        File photo = new File(picker.getCacheDir(), "photo.png");
        // Only a few header bytes are written; the test checks the upload only by the address that
        // comes back.
        Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<ImageItem> chosen = new ArrayList<>();
        chosen.add(new ImageItem(photo.getPath()));
        // Returns the recorded picker intent as its result, with request code 1004 and the chosen
        // ImageItem list under extra_result_items.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), 1004, new Intent().putExtra("extra_result_items", chosen));
        waitFor(() -> UserInfoUtil.getImg().contains("/uploads/"));
    }

    @Test
    public void changePasswordFromTheProfileLogsOut() throws Exception {
        TestServer.login("13800000022", "secret1");
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        click(personal, R.id.rl_changepwd);
        // The screen is built from the intent the click started, so any extras it carries reach
        // the activity.
        SettingRevisePwdActivity revise = Robolectric.buildActivity(SettingRevisePwdActivity.class, nextStarted(personal)).setup().get();
        ((EditText) revise.findViewById(R.id.oldpwd)).setText("secret1");
        ((EditText) revise.findViewById(R.id.new_pwd)).setText("secret2");
        ((EditText) revise.findViewById(R.id.comfirm_pwd)).setText("secret3");
        click(revise, R.id.complete);
        // The new password and its confirmation differ, so the screen refuses at once and nothing
        // is sent.
        assertEquals("密码不相同", toast());
        ((EditText) revise.findViewById(R.id.comfirm_pwd)).setText("secret2");
        click(revise, R.id.complete);
        // The logout follows the server's answer, so the test waits for isLogin to turn false.
        waitFor(() -> !UserInfoUtil.isLogin());
        // Reads the password kept in the server's account, under the server's lock.
        assertEquals("secret2", TestServer.password("13800000022"));
        // nextStarted also looks at the application's started activities, so it finds a login
        // screen started through UtilCode.
        assertEquals(LoginActivity.class.getName(), nextStarted(revise).getComponent().getClassName());
    }
}
