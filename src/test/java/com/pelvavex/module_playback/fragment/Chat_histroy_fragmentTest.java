package com.pelvavex.module_playback.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.pelvavex.commonservice.service.ISDKService;
import com.pelvavex.course.LivingRoomActivity;
import com.pelvavex.module_playback.R;
import com.pelvavex.stubserver.LocalServer;
import com.pelvavex.stubserver.TestServers;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Chat_histroy_fragmentTest {

    private static LocalServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = TestServers.start();
    }

    @AfterClass
    public static void stop() {
        TestServers.stop(server);
    }

    @Test
    public void replayShowsTheLessonsChatUpToItsTime() throws Exception {
        // UtilCode (which starts the room) is started by its provider on a device, not by Robolectric
        Utils.init(RuntimeEnvironment.getApplication());
        TestServers.logIn(server, "13800000002");
        ARouter.getInstance().navigation(ISDKService.class).toLiveRoomReplayBack("12", "302", true);
        Intent replay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LivingRoomActivity.class.getName(), replay.getComponent().getClassName());
        LivingRoomActivity room = Robolectric.buildActivity(LivingRoomActivity.class, replay).setup().get();
        RecyclerView chat = room.findViewById(R.id.recycle_view);
        for (long end = System.currentTimeMillis() + 10000; chat.getAdapter() == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // history: messages at 5 s and 12 s, then a picture at 30 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
        assertEquals(2, chat.getAdapter().getItemCount());
        chat.measure(0, 0);
        chat.layout(0, 0, 1000, 2000);
        TextView first = chat.getChildAt(0).findViewById(R.id.tv_content);
        assertEquals("王老师: 同学们好[smile]", first.getText().toString());
    }
}
