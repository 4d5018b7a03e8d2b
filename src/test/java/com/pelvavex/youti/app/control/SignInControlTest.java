package com.pelvavex.youti.app.control;

import static com.pelvavex.stubserver.AppTestServer.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavex.stubserver.AppTestServer;
import com.pelvavex.stubserver.TestPoints;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.activity.CourseExchangeListActivity;
import com.pelvavex.youti.app.bean.IsSignInBean;
import com.pelvavex.youti.app.dialoge.SignInDialogView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home screen's daily sign-in, through its controls and dialog: the points of each day of a
 * streak, and a second sign-in on the same day refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInControlTest {

    private static final String PHONE = "13800000041";
    // Set before the application starts, which reads the server setting.
    private static AppTestServer app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = AppTestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void signingInDailyBuildsAStreakOnceADay() throws Exception {
        app.logIn(RuntimeEnvironment.getApplication(), PHONE, "secret1");
        // The controls need a screen that binds requests to its lifecycle: any of the app's.
        Activity screen = Robolectric.buildActivity(CourseExchangeListActivity.class).setup().get();
        IsSignInBean[] state = new IsSignInBean[1];
        new IsSignInControl(screen, bean -> state[0] = bean);
        waitUntil(() -> state[0] != null);
        assertEquals(0, state[0].getIssigned());

        SignInDialogView dialog = signIn(screen);
        assertEquals("+5积分", text(dialog, R.id.text_grade));
        LinearLayout days = dialog.findViewById(R.id.layout_item);
        assertEquals(7, days.getChildCount());
        assertEquals("+35", ((TextView) days.getChildAt(6).findViewById(R.id.text_integral)).getText().toString());
        assertEquals("7天", ((TextView) days.getChildAt(6).findViewById(R.id.text_day)).getText().toString());

        new SignInControl(screen, bean -> { throw new AssertionError("signed in twice"); });
        waitUntil(() -> "今天已经签到过了".equals(TestPoints.toast()));
        assertEquals(5, TestPoints.balance(app.server, PHONE));

        TestPoints.nextDay(app.server);
        assertEquals("+10积分", text(signIn(screen), R.id.text_grade));
        assertEquals(15, TestPoints.balance(app.server, PHONE));
    }

    /** Signs in and shows the result as HomeFragment does. */
    private static SignInDialogView signIn(Activity screen) {
        SignInDialogView[] dialog = new SignInDialogView[1];
        new SignInControl(screen, bean -> dialog[0] = new SignInDialogView(screen, day -> { }).showDialog().setData(bean));
        waitUntil(() -> dialog[0] != null);
        return dialog[0];
    }

    private static String text(SignInDialogView dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
