/*
 * Checks, under Robolectric, which screens PopupPushActivity starts when it is created with a
 * notification's title, summary and an extraMap JSON whose app_open_type picks the target. Each
 * test builds the activity through open and reads the started intents from the application's
 * shadow. For types that also start MainActivity, the tests expect open to hand back the target
 * screen first and next to hand back MainActivity after it. The server is started once for the
 * class.
 */
package com.alibaba.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelvavex.course.LivingRoomActivity;
import com.pelvavex.course_details.activity.CourseDetailActivity;
import com.pelvavex.stubserver.TestServer;
import com.pelvavex.youti.app.activity.MainActivity;
import com.pelvavex.youti.app.activity.SplashActivity;
import com.pelvavex.youti.app.activity.WebActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An opened notification (the extras the push stand-in reads) leads to what its type names. */
@RunWith(RobolectricTestRunner.class)
public class PopupPushActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Before
    public void logIn() throws Exception {
        // Each test wipes the install and then logs in, so nothing stored by an earlier test
        // reaches the next one.
        TestServer.freshInstall();
        TestServer.login("13800000302", "secret1");
    }

    /** Opens a notification and gives the last screen it started. */
    private static Intent open(String extraMap) {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), PopupPushActivity.class)
                .putExtra("title", "通知").putExtra("summary", "内容").putExtra("extraMap", extraMap);
        // setup runs create, start and resume, so anything started during those steps is already
        // recorded on the application's shadow when next reads it.
        Robolectric.buildActivity(PopupPushActivity.class, push).setup();
        return next();
    }

    /** The screen started before (the last one not yet read). */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertScreen(Class<?> screen, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    @Test
    public void appTypeOpensTheAppAtTheSplash() {
        Intent splash = open("{\"app_open_type\":\"4\"}");
        assertScreen(SplashActivity.class, splash);
        // Only the FLAG_ACTIVITY_NEW_TASK bit is masked out and checked, so other flags may be set
        // as well.
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void courseTypeOpensTheCourse() {
        Intent course = open("{\"app_open_type\":\"1\",\"course_id\":\"101\"}");
        assertScreen(CourseDetailActivity.class, course);
        // Type 1 passes course_id through unchanged as a string extra.
        assertEquals("101", course.getStringExtra("course_id"));
    }

    @Test
    public void liveTypeOfTodayOpensTheMainScreenThenTheRoom() {
        // The date comes from the device clock as yyyy-MM-dd, so the currentDate in this push
        // always equals today.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Intent room = open("{\"app_open_type\":\"2\",\"lesson_id\":\"2031\",\"course_id\":\"203\",\"currentDate\":\"" + today + "\"}");
        assertScreen(LivingRoomActivity.class, room);
        assertEquals("2031", room.getStringExtra(LivingRoomActivity.LESSON_ID));
        // The room intent was read by open; the next one still unread is MainActivity.
        assertScreen(MainActivity.class, next());
    }

    @Test
    public void h5TypeOpensTheMainScreenThenThePage() {
        Intent page = open("{\"app_open_type\":\"3\",\"url\":\"http://127.0.0.1/notice.html\"}");
        assertScreen(WebActivity.class, page);
        assertEquals("http://127.0.0.1/notice.html", page.getStringExtra("web_view_url"));
        assertScreen(MainActivity.class, next());
    }
}
