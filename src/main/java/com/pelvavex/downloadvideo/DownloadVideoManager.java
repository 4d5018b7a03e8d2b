/*
 * Carries out the offline video cache's downloads. It listens on the default EventBus for the
 * events that the cache screens post (start, pause, start all, pause all, delete some, all or a
 * course), keeps every lesson file's state in the kernel_course DownEntityGen table and posts a
 * DownProgressEvent whenever a row's status or percent changes. Downloads run through OkHttp one
 * at a time (MAX_DOWNING); the other rows wait as "wait" and start in timestamp order. A paused
 * file keeps its bytes, and starting it again asks the server for the rest with a Range header.
 * A finished row becomes "complete" with its path, and its course's CourseItemBeanGen gets the new
 * file count and total size. init opens the database and registers the manager once per process.
 */
package com.pelvavex.downloadvideo;

import android.text.format.Formatter;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.pelvavex.downloadvideo.event.DownAllPausEvent;
import com.pelvavex.downloadvideo.event.DownAllStartEvent;
import com.pelvavex.downloadvideo.event.DownDeleteAllEvent;
import com.pelvavex.downloadvideo.event.DownDeleteCourseEvent;
import com.pelvavex.downloadvideo.event.DownDeleteSeveralEvent;
import com.pelvavex.downloadvideo.event.DownPauseEvent;
import com.pelvavex.downloadvideo.event.DownProgressEvent;
import com.pelvavex.downloadvideo.event.DownStartEvent;
import com.pelvavex.kernel_course.db.GreenDaoManager;
import com.pelvavex.kernel_course.db.entity.CourseItemBeanGen;
import com.pelvavex.kernel_course.db.entity.DownEntityGen;
import com.pelvavex.kernel_course.db.greendao.DownEntityGenDao;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadVideoManager {

    /**
     * 同时下载的个数
     */
    private static final int MAX_DOWNING = 1;

    private static volatile DownloadVideoManager instance = null;

    private final OkHttpClient client = new OkHttpClient();

    /**
     * The running downloads by row id. Changed only while holding this manager's lock.
     */
    private final Map<String, DownTask> tasks = new HashMap<>();

    public static void init() {
        if (instance == null) {
            synchronized (DownloadVideoManager.class) {
                if (instance == null) {
                    GreenDaoManager.init();
                    instance = new DownloadVideoManager();
                    EventBus.getDefault().register(instance);
                }
            }
        }
    }

    private static DownEntityGenDao dao() {
        return GreenDaoManager.getDataDaoSession().getDownEntityGenDao();
    }

    /**
     * A row not stored yet is added as a new download; a stored one that is not complete or
     * running is queued.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public synchronized void onEvent(DownStartEvent event) {
        DownEntityGen entity = dao().load(event.getDownEntityN().getId());
        if (entity == null) {
            entity = event.getDownEntityN();
            entity.setTimestamp(System.currentTimeMillis());
            entity.setChecked("false");
            dao().insert(entity);
        }
        if ("complete".equals(entity.getDownload_status()) || tasks.containsKey(entity.getId())) {
            return;
        }
        entity.setDownload_status("wait");
        save(entity);
        startNext();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public synchronized void onEvent(DownPauseEvent event) {
        DownTask task = stop(event.getDownEntityN().getId());
        DownEntityGen entity = task != null ? task.entity : dao().load(event.getDownEntityN().getId());
        if (entity == null || "complete".equals(entity.getDownload_status())) {
            return;
        }
        pause(entity);
        startNext();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public synchronized void onEvent(DownAllStartEvent event) {
        for (DownEntityGen entity : unfinished()) {
            if (!tasks.containsKey(entity.getId())) {
                entity.setDownload_status("wait");
                save(entity);
            }
        }
        startNext();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public synchronized void onEvent(DownAllPausEvent event) {
        for (String id : new ArrayList<>(tasks.keySet())) {
            stop(id);
        }
        for (DownEntityGen entity : unfinished()) {
            pause(entity);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public synchronized void onEvent(DownDeleteAllEvent event) {
        for (String id : new ArrayList<>(tasks.keySet())) {
            stop(id);
        }
        for (DownEntityGen entity : unfinished()) {
            delete(entity);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public synchronized void onEvent(DownDeleteSeveralEvent event) {
        for (DownEntityGen downEntityN : event.getDownEntityNs()) {
            stop(downEntityN.getId());
            DownEntityGen entity = dao().load(downEntityN.getId());
            if (entity != null) {
                delete(entity);
            }
        }
        startNext();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public synchronized void onEvent(DownDeleteCourseEvent event) {
        List<DownEntityGen> entities = dao().queryBuilder()
                .where(DownEntityGenDao.Properties.CourseId.eq(event.getCourseId())).list();
        for (DownEntityGen entity : entities) {
            stop(entity.getId());
            if (event.isDeleteFile()) {
                delete(entity);
            } else {
                dao().delete(entity);
            }
        }
        GreenDaoManager.getDataDaoSession().getCourseItemBeanGenDao().deleteByKey(event.getCourseId());
        startNext();
    }

    private List<DownEntityGen> unfinished() {
        return dao().queryBuilder()
                .where(DownEntityGenDao.Properties.Download_status.notEq("complete"))
                .orderAsc(DownEntityGenDao.Properties.Timestamp)
                .build().list();
    }

    /**
     * Starts the oldest waiting rows while fewer than MAX_DOWNING run.
     */
    private void startNext() {
        List<DownEntityGen> waiting = dao().queryBuilder()
                .where(DownEntityGenDao.Properties.Download_status.eq("wait"))
                .orderAsc(DownEntityGenDao.Properties.Timestamp)
                .build().list();
        for (DownEntityGen entity : waiting) {
            if (tasks.size() >= MAX_DOWNING) {
                return;
            }
            if (!tasks.containsKey(entity.getId())) {
                begin(entity);
            }
        }
    }

    /**
     * The file goes to <external files>/down/<courseId>/<id>/, named after the URL's last path
     * segment.
     */
    private void begin(DownEntityGen entity) {
        HttpUrl url = entity.getUrl() == null ? null : HttpUrl.parse(entity.getUrl());
        if (url == null) {
            entity.setDownload_status("fail");
            save(entity);
            return;
        }
        if (entity.getPath() == null) {
            File dir = new File(Utils.getApp().getExternalFilesDir("down"), entity.getCourseId() + File.separator + entity.getId());
            List<String> segments = url.pathSegments();
            String name = segments.get(segments.size() - 1);
            entity.setPath(new File(dir, name.isEmpty() ? entity.getId() : name).getAbsolutePath());
        }
        new File(entity.getPath()).getParentFile().mkdirs();
        entity.setDownload_status("connect");
        save(entity);
        DownTask task = new DownTask(entity);
        tasks.put(entity.getId(), task);
        task.start(url);
    }

    private DownTask stop(String id) {
        DownTask task = tasks.remove(id);
        if (task != null) {
            task.stop();
        }
        return task;
    }

    /**
     * Keeps the bytes already on disk, so a later start resumes from there.
     */
    private void pause(DownEntityGen entity) {
        if (entity.getPath() != null) {
            entity.setDownSize(new File(entity.getPath()).length());
        }
        entity.setDownload_status("pause");
        save(entity);
    }

    /**
     * Removes the row and the folder that holds its file.
     */
    private void delete(DownEntityGen entity) {
        if (entity.getPath() != null) {
            FileUtils.delete(new File(entity.getPath()).getParentFile());
        }
        dao().delete(entity);
    }

    private static void save(DownEntityGen entity) {
        dao().update(entity);
        EventBus.getDefault().post(new DownProgressEvent(entity));
    }

    /**
     * Called from the task's thread when the whole body is on disk. A task stopped meanwhile is no
     * longer in tasks and changes nothing.
     */
    private synchronized void complete(DownTask task) {
        DownEntityGen entity = task.entity;
        if (tasks.get(entity.getId()) != task) {
            return;
        }
        tasks.remove(entity.getId());
        entity.setSize(entity.getDownSize());
        entity.setProgress_Size(100);
        entity.setDownload_status("complete");
        save(entity);
        recordCourse(entity.getCourseId());
        startNext();
    }

    private synchronized void fail(DownTask task) {
        DownEntityGen entity = task.entity;
        if (tasks.get(entity.getId()) != task) {
            return;
        }
        tasks.remove(entity.getId());
        entity.setDownload_status("fail");
        save(entity);
        startNext();
    }

    /**
     * Updates the course row, if the one who started the download stored it: the number of
     * finished files and their total size.
     */
    private void recordCourse(String courseId) {
        CourseItemBeanGen course = GreenDaoManager.getDataDaoSession().getCourseItemBeanGenDao().load(courseId);
        if (course == null) {
            return;
        }
        List<DownEntityGen> finished = dao().queryBuilder()
                .where(DownEntityGenDao.Properties.CourseId.eq(courseId),
                        DownEntityGenDao.Properties.Download_status.eq("complete"))
                .list();
        long size = 0;
        for (DownEntityGen entity : finished) {
            size += entity.getSize();
        }
        course.setDown_num(finished.size());
        course.setSize(Formatter.formatFileSize(Utils.getApp(), size));
        GreenDaoManager.getDataDaoSession().getCourseItemBeanGenDao().update(course);
    }

    /**
     * One running download. Its thread changes the row and writes the file only while holding
     * the task's lock and while it is not stopped, so after stop() returns the file no longer
     * grows.
     */
    private class DownTask implements Callback {

        final DownEntityGen entity;

        private Call call;

        private boolean stopped = false;

        DownTask(DownEntityGen entity) {
            this.entity = entity;
        }

        void start(HttpUrl url) {
            Request.Builder builder = new Request.Builder().url(url);
            long start = new File(entity.getPath()).length();
            if (start > 0) {
                builder.header("Range", "bytes=" + start + "-");
            }
            call = client.newCall(builder.build());
            call.enqueue(this);
        }

        void stop() {
            synchronized (this) {
                stopped = true;
            }
            call.cancel();
        }

        @Override
        public void onFailure(Call call, IOException e) {
            fail(this);
        }

        @Override
        public void onResponse(Call call, Response response) {
            try (ResponseBody body = response.body()) {
                if (!response.isSuccessful()) {
                    fail(this);
                    return;
                }
                File file = new File(entity.getPath());
                // 206 is the rest of a paused file; a 200 sends the whole file again.
                boolean append = response.code() == 206;
                long done = append ? file.length() : 0;
                long total = body.contentLength() < 0 ? 0 : done + body.contentLength();
                synchronized (this) {
                    if (stopped) {
                        return;
                    }
                    entity.setSize(total);
                    entity.setDownSize(done);
                    entity.setDownload_status("downing");
                    save(entity);
                }
                InputStream in = body.byteStream();
                try (OutputStream out = new FileOutputStream(file, append)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        synchronized (this) {
                            if (stopped) {
                                return;
                            }
                            out.write(buffer, 0, n);
                            done += n;
                            entity.setDownSize(done);
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            if (progress != entity.getProgress_Size()) {
                                entity.setProgress_Size(progress);
                                save(entity);
                            }
                        }
                    }
                }
                complete(this);
            } catch (IOException e) {
                fail(this);
            }
        }
    }
}
