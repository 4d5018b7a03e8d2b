/*
 * Walks the app from launch to the main screen. SplashActivityTest's helpers launch the splash
 * screen and give the intent it starts next; the consent dialog is confirmed; the login screen is
 * filled with a user made on the server; the fourth exam type is chosen; and the main screen is
 * opened. It then waits for the news and course lists and checks texts gathered from the home
 * container against what the server supplies.
 */
package com.pelvavex.youti.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.stubserver.TestServer;
import com.pelvavex.youti.app.R;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** From the launcher through consent, login and the exam choice to the main screen with the server's data. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestServer.start();
    }

    @Before
    public void freshInstall() throws Exception {
        TestServer.freshInstall();
        // The login step below uses this server-side user.
        TestServer.user("13900000004", "secret4");
    }

    @Test
    public void theWalkFromTheLauncherEndsOnTheHomeTabWithTheServersData() throws Exception {
        SplashActivity splash = SplashActivityTest.launch();
        // The consent dialog is confirmed before the splash screen's next intent is taken.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        LoginActivity login = TestServer.open(SplashActivityTest.next(splash));
        ((EditText) login.findViewById(R.id.inputPhone)).setText("13900000004");
        ((EditText) login.findViewById(R.id.inputPwd)).setText("secret4");
        login.findViewById(R.id.cb_secret_hint).performClick();
        // Idles the main looper so the field changes and the box click are handled before the
        // login click.
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.immediateLogin).performClick();
        // Login completes asynchronously; the next screen is only peeked here and taken on the
        // next step.
        TestServer.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        SelectExamTypeActivity select = TestServer.open(shadowOf(login).getNextStartedActivity());
        GridView exams = select.findViewById(R.id.listView);
        // The GridView has no children until populateItems, so child 3 would be null without it.
        shadowOf(exams).populateItems();
        // Chooses the item at position 3 with its own child view and id 3.
        exams.performItemClick(exams.getChildAt(3), 3, 3);

        MainActivity main = TestServer.open(shadowOf(select).getNextStartedActivity());
        RecyclerView news = main.findViewById(R.id.ry_news);
        RecyclerView courses = main.findViewById(R.id.ry_good_course);
        // news must have rows while courses needs only an adapter, since the checks below read
        // both.
        TestServer.waitFor(() -> news.getAdapter().getItemCount() > 0 && courses.getAdapter() != null);
        // Each collected string is one text shown under fl_container; "1\n总排名" is a single
        // two-line text.
        List<String> home = TestServer.texts(main.findViewById(R.id.fl_container));
        // The whole list is the failure message, so a miss shows what the home tab did show.
        assertTrue(home.toString(), home.contains("电网招聘"));
        assertTrue(home.toString(), home.contains("1\n总排名"));
        assertTrue(home.toString(), home.contains("国家电网招聘 电工类系统精讲班"));
        assertTrue(home.toString(), home.contains("2025年国家电网第二批招聘公告发布"));
        assertEquals(4, news.getAdapter().getItemCount());
    }
}
