/*
 * Opens the replay of an ended lesson through the ARouter SDK service and runs LivingRoomActivity,
 * moving the main looper's clock forward by hand. Once the chat list has an adapter, 13 more
 * seconds carry it past the messages at 5 s and 12 s but not the picture at 30 s. The test then
 * reads the first message, the lesson title from the first fragment and the seek bar. Dragging the
 * seek bar back to 6 s must leave only the first message.
 */
package com.pelvavex.module_playback.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvavex.commonservice.service.ISDKService;
import com.pelvavex.course.LivingRoomActivity;
import com.pelvavex.module_playback.R;
import com.pelvavex.stubserver.TestServer;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Chat_histroy_fragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Before
    public void freshInstall() {
        TestServer.freshInstall();
    }

    @Test
    public void replayShowsTheLessonsChatUpToItsTime() throws Exception {
        TestServer.login("13800000301", "secret1");
        // an ended lesson of course 109, which every user holds from the start
        ARouter.getInstance().navigation(ISDKService.class).toLiveRoomReplayBack("109", "1091", true);
        // The navigation only records a started intent; the activity is built from it below.
        Intent replay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LivingRoomActivity.class.getName(), replay.getComponent().getClassName());
        // Built with the captured intent so the activity receives the lesson extras it carries.
        LivingRoomActivity room = Robolectric.buildActivity(LivingRoomActivity.class, replay).setup().get();
        RecyclerView chat = room.findViewById(R.id.recycle_view);
        // the replay's clock runs a second a step
        for (long end = System.currentTimeMillis() + 10000; chat.getAdapter() == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            // Each pass moves the clock one second; the loop ends when the adapter is set or after
            // 10 s of real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // history: messages at 5 s and 12 s, then a picture at 30 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
        // The clock has passed 12 s but not 30 s, so only the two text messages are listed.
        assertEquals(2, chat.getAdapter().getItemCount());
        // Measure and layout make the RecyclerView create its child views; without them
        // getChildAt(0) has nothing to return.
        chat.measure(0, 0);
        chat.layout(0, 0, 1000, 2000);
        TextView first = chat.getChildAt(0).findViewById(R.id.tv_content);
        assertEquals("王老师: 同学们好[smile]", first.getText().toString());
        // the lesson itself, from the server
        ViewGroup lesson = (ViewGroup) room.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("备考规划", ((TextView) lesson.getChildAt(0)).getText().toString());
        // the seek bar follows the clock over the replay's length; let go earlier, the chat is shown up to there
        SeekBar seekBar = (SeekBar) ((ViewGroup) lesson.getParent().getParent()).getChildAt(2);
        assertEquals(900, seekBar.getMax());
        // At least 13 seconds have passed since the adapter appeared, so the progress must be at
        // 12 or beyond.
        assertTrue(seekBar.getProgress() >= 12);
        seekBar.setProgress(6);
        // setProgress does not fire onStopTrackingTouch, so the test calls the listener itself, as
        // a released finger would.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        shadowOf(Looper.getMainLooper()).idle();
        // At 6 s only the message at 5 s remains.
        assertEquals(1, chat.getAdapter().getItemCount());
    }
}
