/*
 * Robolectric tests of the shipping-address screen. The first starts it through the router's start
 * method from a bare host activity and builds it from the intent requested for a result. It fills
 * the fields, checks that saving without a detailed address is refused, then saves and checks the
 * title and area. The second checks that the profile's address row starts this screen.
 */
package com.pelvavex.youti.app.activity;

import static com.pelvavex.stubserver.TestOrders.click;
import static com.pelvavex.stubserver.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.pelvavex.commonsdk.routers.GoodsAddressActivityRouter;
import com.pelvavex.stubserver.TestServer;
import com.pelvavex.youti.app.PersonalSetting.PersonalActivity;
import com.pelvavex.youti.app.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The shipping address, opened through its ARouter path: a new one, asked for field by field, saved
 * and shown; and the profile's way to it.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsAddressActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Before
    public void logIn() throws Exception {
        TestServer.freshInstall();
        // Every test starts from a fresh install with this user logged in.
        TestServer.login("13700110002", "secret1");
    }

    @Test
    public void newAddressNeedsEveryFieldThenIsSavedAndShown() throws Exception {
        // A plain Activity is enough as host to capture the intent the router starts for a result.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // With these arguments the screen opens titled as a new address.
        GoodsAddressActivityRouter.acationStart(host, null, 7);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        GoodsAddressActivity activity = Robolectric.buildActivity(GoodsAddressActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.title);
        waitFor(() -> title.getText().toString().equals("新增收货地址"));

        ((TextView) activity.findViewById(R.id.receiver)).setText("张三");
        ((TextView) activity.findViewById(R.id.phone_number)).setText("13700110002");
        click(activity.findViewById(R.id.area));
        // Confirming the area picker with its default choice fills the area field; the text is
        // kept to compare after saving.
        Dialog picker = ShadowDialog.getLatestDialog();
        click(picker.findViewById(R.id.areaSureTv));
        String area = ((TextView) activity.findViewById(R.id.area)).getText().toString();
        click(activity.findViewById(R.id.btn_save));
        // All fields but the detailed address are filled, so saving is refused with a toast.
        waitFor(() -> "请填写详细地址".equals(TestServer.toast()));

        ((TextView) activity.findViewById(R.id.detail_address)).setText("人民路1号");
        click(activity.findViewById(R.id.btn_save));
        // After a successful save the title switches to the plain address title and the chosen
        // area stays.
        waitFor(() -> title.getText().toString().equals("收货地址"));
        assertEquals(area, ((TextView) activity.findViewById(R.id.area)).getText().toString());
    }

    @Test
    public void theProfileOpensTheAddress() {
        PersonalActivity profile = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        click(profile.findViewById(R.id.rl_goods_address));
        // The profile needs no wait: the tap starts the address screen at once.
        assertEquals(GoodsAddressActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }
}
