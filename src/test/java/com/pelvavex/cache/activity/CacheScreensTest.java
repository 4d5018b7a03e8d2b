/*
 * Drives the offline-cache screens OfflineCacheActivity, WenjianmuluActivity and
 * DownloadingActivity against real downloads. Each lesson is queued by posting a DownStartEvent,
 * its progress is read back from the DownEntityGen table, and the screens are built with
 * Robolectric and clicked. Lessons served by LocalServer finish. Lessons pointed at the stalled
 * socket stay in connect, which gives the pause, delete and network tests a download that never
 * completes. Downloads run on other threads, so checks poll with waitFor and idle the main looper
 * between tries.
 */
package com.pelvavex.cache.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.pelvavex.cache.R;
import com.pelvavex.course.SDKUtil;
import com.pelvavex.downloadvideo.event.DownStartEvent;
import com.pelvavex.kernel_course.db.GreenDaoManager;
import com.pelvavex.kernel_course.db.entity.CourseItemBeanGen;
import com.pelvavex.kernel_course.db.entity.DownEntityGen;
import com.pelvavex.kernel_course.db.greendao.DownEntityGenDao;
import com.pelvavex.stubserver.LocalServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * The video cache screens with the download engine: lessons come from the local server; a
 * socket that never answers stands for a download still in progress.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheScreensTest {

    /**
     * Serves the lesson files that download to completion; started on port 0 in setUp.
     */
    private LocalServer server;
    private ServerSocket stalled;
    private DownEntityGenDao dao;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // what UtilCode's provider does when the app starts on a device (Robolectric starts no
        // provider, so UtilCode keeps the first test's application); given back after the test
        app = Utils.getApp();
        Utils.init(RuntimeEnvironment.getApplication());
        server = LocalServer.start(0);
        // Port 0 lets the system pick a free port, so no fixed port has to be available.
        stalled = new ServerSocket(0, 10, InetAddress.getByName("127.0.0.1"));
        // answers a header line a second and never ends its headers: a download that stays connecting
        Thread trickle = new Thread(() -> {
            try {
                while (true) {
                    // accept blocks until a download connects. When tearDown closes the socket,
                    // accept throws, and the outer catch ends the loop.
                    Socket socket = stalled.accept();
                    // One writer thread per connection, so more than one download can stall at the
                    // same time.
                    new Thread(() -> {
                        try (OutputStream out = socket.getOutputStream()) {
                            out.write("HTTP/1.1 200 OK\r\n".getBytes());
                            // The status line is sent, but the headers never end with a blank
                            // line, so the client never reaches a body.
                            while (true) {
                                Thread.sleep(1000);
                                out.write("X-Wait: 1\r\n".getBytes());
                                out.flush();
                            }
                        } catch (Exception closed) {
                        }
                    }).start();
                }
            } catch (IOException closed) {
            }
        });
        // Daemon, so this accept loop cannot keep the JVM alive. The per-connection threads it
        // creates inherit daemon status from it.
        trickle.setDaemon(true);
        trickle.start();
        dao = GreenDaoManager.getDataDaoSession().getDownEntityGenDao();
        // Rows left by an earlier test would change the statuses and counts asserted below.
        dao.deleteAll();
        GreenDaoManager.getDataDaoSession().getCourseItemBeanGenDao().deleteAll();
    }

    @After
    public void tearDown() throws Exception {
        dao.deleteAll();
        GreenDaoManager.getDataDaoSession().getCourseItemBeanGenDao().deleteAll();
        // Closing stalled ends the trickle loop. Utils.init(app) then gives UtilCode back the
        // application saved in setUp.
        stalled.close();
        server.stop();
        Utils.init(app);
    }

    @Test
    public void aLessonDownloadedFromTheLocalServerIsListedWithItsFiles() {
        download("1001", server.url());
        waitFor(() -> status("1001").equals("complete"));
        // One completed lesson gives a cache count of 1.
        assertEquals(1, SDKUtil.getInstance().getCacheNum());

        // toCache starts the cache screen through a route. nextStarted waits for that intent, and
        // the screen is built from it.
        SDKUtil.getInstance().toCache();
        ActivityController<OfflineCacheActivity> cache = Robolectric.buildActivity(OfflineCacheActivity.class, nextStarted()).setup();
        ListView list = cache.get().findViewById(R.id.lv_offline_cache);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("行测课程", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // The row shows the course title inserted by download and a count of one file.
        assertEquals("1个文件", ((TextView) row.findViewById(R.id.num)).getText().toString());

        // the course opens its folder: one folder per lesson, holding the lesson's file
        row.findViewById(R.id.down_item).performClick();
        ActivityController<WenjianmuluActivity> files = Robolectric.buildActivity(WenjianmuluActivity.class, nextStarted()).setup();
        RecyclerView folder = files.get().findViewById(R.id.wenjianmul_recyclerview);
        // The first click on position 0 opens the lesson's folder, which then lists 1001.mp4 at
        // position 0. The second click on it starts an ACTION_VIEW of that file.
        click(folder, 0);
        assertEquals("1001.mp4", ((TextView) item(folder, 0).findViewById(R.id.file_name)).getText().toString());
        click(folder, 0);
        Intent open = shadowOf(files.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The file sits at <lesson id>/<lesson id>.mp4, here /1001/1001.mp4.
        assertTrue(open.getData().getPath().endsWith("/1001/1001.mp4"));
        files.destroy();
        cache.destroy();
    }

    @Test
    public void pauseAllThenResumeOneToTheEnd() {
        // 1002 is queued first and hangs in connect. The test then expects 1001 to sit in wait
        // rather than start.
        download("1002", stalledUrl());
        waitFor(() -> status("1002").equals("connect"));
        download("1001", server.url());
        waitFor(() -> status("1001").equals("wait"));

        ActivityController<DownloadingActivity> screen = Robolectric.buildActivity(DownloadingActivity.class).setup();
        DownloadingActivity activity = screen.get();
        // The bulk button starts with its pause-all label and, once both lessons are paused, shows
        // its start-all label.
        assertEquals("全部暂停", activity.allPlayOrPause.getText().toString());
        activity.ll_start_stop.performClick();
        // Both the table rows and each list row's shown status must change, because the table is
        // written off the main thread.
        waitFor(() -> status("1001").equals("pause") && status("1002").equals("pause")
                && statusText(activity.recycleView, 0).equals("已暂停") && statusText(activity.recycleView, 1).equals("已暂停"));
        assertEquals("全部开始", activity.allPlayOrPause.getText().toString());

        // the paused lesson from the local server, started again, downloads to its end and leaves
        click(activity.recycleView, 1);
        // The finished lesson leaves the downloading list, so only 1002 remains.
        waitFor(() -> status("1001").equals("complete") && activity.recycleView.getAdapter().getItemCount() == 1);
        // Resumed after the pause, the file on disk must reach the full 40960 bytes.
        assertEquals(40960, new File(dao.load("1001").getPath()).length());
        // Resuming one lesson leaves the other paused.
        assertEquals("pause", status("1002"));
        screen.destroy();
    }

    @Test
    public void deletingRemovesDownloadsAndCachedCoursesWithTheirFiles() {
        download("1001", server.url());
        waitFor(() -> status("1001").equals("complete"));
        download("1002", stalledUrl());
        waitFor(() -> status("1002").equals("connect"));
        // The path is read now, because after the delete the row that holds it is gone.
        File lesson = new File(dao.load("1001").getPath());

        // a download in progress: edit, tick, delete
        ActivityController<DownloadingActivity> downloading = Robolectric.buildActivity(DownloadingActivity.class).setup();
        DownloadingActivity activity = downloading.get();
        // Editor mode comes first, so the row click below ticks the row for deletion.
        activity.tv_head_editor.performClick();
        // Position 0 is 1002, the only download not yet complete.
        click(activity.recycleView, 0);
        assertEquals("(1)", activity.delete_num.getText().toString());
        activity.findViewById(R.id.delete).performClick();
        assertEquals(0, activity.recycleView.getAdapter().getItemCount());
        // The list empties at once, but the table row goes later, so its removal is polled.
        waitFor(() -> dao.load("1002") == null);
        downloading.destroy();

        // a cached course: its delete button
        ActivityController<OfflineCacheActivity> cache = Robolectric.buildActivity(OfflineCacheActivity.class).setup();
        ListView list = cache.get().findViewById(R.id.lv_offline_cache);
        // The only course row is 101, which holds the completed lesson 1001.
        list.getAdapter().getView(0, null, list).findViewById(R.id.delete).performClick();
        // Idling lets the adapter change posted to the main looper land before the count is
        // checked.
        idle();
        assertEquals(0, list.getAdapter().getCount());
        // the course row goes last, after its files
        waitFor(() -> GreenDaoManager.getDataDaoSession().getCourseItemBeanGenDao().load("101") == null);
        assertNull(dao.load("1001"));
        // Deleting the course also removes the lesson file from disk.
        assertFalse(lesson.exists());
        cache.destroy();
    }

    @Test
    public void onMobileDataDownloadsPauseUnlessTheCarrierNetworkIsAllowed() {
        download("1002", stalledUrl());
        waitFor(() -> status("1002").equals("connect"));
        ActivityController<DownloadingActivity> screen = Robolectric.buildActivity(DownloadingActivity.class).setup();
        // Makes the active network a connected mobile one. The broadcast below is what tells the
        // app that the network changed.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, true));

        // With toAllow4G, the mobile network raises no toast and 1002 keeps connecting.
        SDKUtil.getInstance().toAllow4G();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertNull(ShadowToast.getLatestToast());
        assertEquals("connect", status("1002"));

        // SettingActivity's switch off: downloads wait for Wi-Fi
        SPStaticUtils.put("wifiDownloadVideo", false);
        // The same broadcast is sent again, now with the preference false. The app is expected to
        // toast and pause 1002.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        // The toast text is read from the message view inside the toast's view.
        assertEquals("当前为移动网络，已暂停缓存", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        waitFor(() -> status("1002").equals("pause"));
        screen.destroy();
    }

    /** What a course screen does to download a lesson of course 101. */
    private static void download(String lessonId, String base) {
        // Course 101 is inserted only once, so a second download call reuses the row rather than
        // inserting its key again.
        if (GreenDaoManager.getDataDaoSession().getCourseItemBeanGenDao().load("101") == null) {
            GreenDaoManager.getDataDaoSession().getCourseItemBeanGenDao().insert(new CourseItemBeanGen("101", "行测课程", "", "", 0, "", "23"));
        }
        EventBus.getDefault().post(new DownStartEvent(new DownEntityGen(lessonId, "101", "第" + lessonId + "讲",
                base + "/lesson_video/" + lessonId + ".mp4", null, 0, 0, 0, null, null, 0)));
    }

    private String stalledUrl() {
        return "http://127.0.0.1:" + stalled.getLocalPort();
    }

    private String status(String id) {
        DownEntityGen row = dao.load(id);
        // A missing row gives the empty string, so a condition on a deleted lesson is false
        // instead of throwing on null.
        return row == null ? "" : String.valueOf(row.getDownload_status());
    }

    /** The activity started last (ARouter starts its routes from another thread). */
    private static Intent nextStarted() {
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent it found, because
        // getNextStartedActivity hands each started intent out only once.
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    private static View item(RecyclerView list, int position) {
        idle();
        // The list is measured and laid out at 1080×1920 so its view holders exist.
        // findViewHolderForAdapterPosition gives null for a position that is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(RecyclerView list, int position) {
        // Idling after the click lets the work the click posted run before the next check.
        item(list, position).performClick();
        idle();
    }

    private static String statusText(RecyclerView list, int position) {
        return ((TextView) item(list, position).findViewById(R.id.down_status)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) {
        // 400 tries with 25 ms sleeps make about 10 s, matching the failure message. The main
        // looper is idled before each check so that callbacks posted from download threads are
        // delivered.
        for (int i = 0; i < 400; i++) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("not reached in 10 s");
    }
}
