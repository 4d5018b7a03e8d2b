/*
 * Drives one video download end to end against an in-process HTTP server, using the event bus both
 * to command the download manager (start and pause events) and to watch it (progress events
 * collected into a list). The server's first full request sends the first 16384 bytes and then
 * blocks on a latch, which gives the test a fixed point at which to pause. Progress is checked by
 * polling the download row in the greenDAO database. The test then releases the stalled response,
 * confirms nothing more reached the file, and restarts. The resumed request carries a Range header
 * and must complete the file byte for byte.
 */
package com.pelvavex.downloadvideo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pelvavex.downloadvideo.event.DownPauseEvent;
import com.pelvavex.downloadvideo.event.DownProgressEvent;
import com.pelvavex.downloadvideo.event.DownStartEvent;
import com.pelvavex.kernel_course.db.GreenDaoManager;
import com.pelvavex.kernel_course.db.entity.CourseItemBeanGen;
import com.pelvavex.kernel_course.db.entity.DownEntityGen;
import com.pelvavex.kernel_course.db.greendao.DownEntityGenDao;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadVideoManagerTest {

    /**
     * Appended from the thread that posts each progress event and read from the test thread, so a
     * copy-on-write list is used.
     */
    private final List<String> reported = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onEvent(DownProgressEvent event) {
        // Each event is kept as "status:bytes", for example "downing:16384" at the stall, so one
        // string compare checks both fields.
        reported.add(event.getDownEntityN().getDownload_status() + ":" + event.getDownEntityN().getDownSize());
    }

    /** A lesson file from a local server: progress is reported, pause stops it, start resumes it with a Range request, the finished file is recorded. */
    @Test
    public void downloadsPausesResumesAndRecordsALessonFile() throws Exception {
        // 64 * 1024 = 65536 bytes; random content makes a chunk written at the wrong offset fail
        // the final byte comparison.
        byte[] body = new byte[64 * 1024];
        // A fixed seed gives the same body on every run.
        new Random(1).nextBytes(body);
        // Held by the first response after its first quarter, and counted down only once the pause
        // is recorded.
        CountDownLatch release = new CountDownLatch(1);
        // Port 0 lets the system choose a free port, which is read back with getAddress when the
        // URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A pooled executor lets the resumed request be served while the first exchange may still
        // be blocked in its handler.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/lesson/1.mp4", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            // Takes the digits of the Range header as the start offset: "bytes=16384-" gives
            // 16384.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            // A plain request answers 200 with all 65536 bytes; a ranged one answers 206 with the
            // rest, for example 65536 - 16384 = 49152.
            exchange.sendResponseHeaders(range == null ? 200 : 206, body.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                if (range == null) {
                    // the first request stalls after a quarter, until the test has paused it
                    out.write(body, 0, 16384);
                    out.flush();
                    // The wait is bounded, so a failing test cannot hold the server thread
                    // forever.
                    release.await(10, TimeUnit.SECONDS);
                    from = 16384;
                }
                // Writes that come after the client has paused may fail, and the empty catch
                // swallows that.
                out.write(body, from, body.length - from);
            } catch (Exception ignored) {
            }
        });
        server.start();
        try {
            DownloadVideoManager.init();
            EventBus.getDefault().register(this);
            DownEntityGenDao dao = GreenDaoManager.getDataDaoSession().getDownEntityGenDao();
            // The course row whose down_num must be 1 once the download completes.
            GreenDaoManager.getDataDaoSession().getCourseItemBeanGenDao().insert(new CourseItemBeanGen("c9", "课程", "", "", 0, "", "23"));
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/lesson/1.mp4";
            // Row "d1", the id waitFor polls, starts with no path and zero sizes.
            EventBus.getDefault().post(new DownStartEvent(new DownEntityGen("d1", "c9", "第一课", url, null, 0, 0, 0, null, null, 0)));

            // Waits for exactly 16384 bytes, the point where the server stalls.
            DownEntityGen row = waitFor(dao, e -> e.getDownSize() == 16384);
            assertTrue(reported.contains("downing:16384"));
            EventBus.getDefault().post(new DownPauseEvent(row));
            waitFor(dao, e -> "pause".equals(e.getDownload_status()));
            // Releasing the server lets it try to send the remaining bytes; the 300 ms sleep gives
            // any late write time to show, and the asserts below require the row to stay paused
            // and the file to hold exactly 16384 bytes.
            release.countDown();
            Thread.sleep(300);
            assertEquals("pause", dao.load("d1").getDownload_status());
            assertEquals(16384, new File(row.getPath()).length());

            // Restarts with the row read from the database, whose path points at the partial file,
            // so the server sees a Range request.
            EventBus.getDefault().post(new DownStartEvent(row));
            row = waitFor(dao, e -> "complete".equals(e.getDownload_status()));
            // A full byte match proves the resumed part was appended at offset 16384.
            assertArrayEquals(body, Files.readAllBytes(new File(row.getPath()).toPath()));
            assertEquals(body.length, row.getSize());
            assertEquals("complete:" + body.length, reported.get(reported.size() - 1));
            assertEquals(1, GreenDaoManager.getDataDaoSession().getCourseItemBeanGenDao().load("c9").getDown_num());
        } finally {
            // Unregistered in finally so a failure does not leave this instance subscribed to the
            // shared default bus.
            EventBus.getDefault().unregister(this);
            server.stop(0);
        }
    }

    /**
     * Polls row "d1" every 25 ms, up to 200 times (about 5 s), and returns the first row that
     * passes the test; on timeout it fails with the row's last status.
     */
    private static DownEntityGen waitFor(DownEntityGenDao dao, Predicate<DownEntityGen> test) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            DownEntityGen row = dao.load("d1");
            if (row != null && test.test(row)) {
                return row;
            }
            Thread.sleep(25);
        }
        fail("the download did not get there: " + dao.load("d1").getDownload_status());
        return null;
    }
}
