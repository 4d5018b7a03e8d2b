/*
 * Stand-in for the course module's video player (com.pelvavex.video.video.VideoPresenter), a
 * renderer that is not to be had here. It plays nothing: start puts a plain text view into the
 * given container that names the course, the lesson and the file being played (or says the file
 * is missing), and the lifecycle calls show whether it is playing or paused.
 */
package com.pelvavex.video.video;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvavex.kernel_course.db.entity.DownEntityGen;

import java.io.File;

public class VideoPresenter {

    private final TextView screen;
    private String playing;

    public VideoPresenter(Activity activity, FrameLayout container, boolean offline, int color, boolean showTitle) {
        screen = new TextView(activity);
        screen.setGravity(Gravity.CENTER);
        container.addView(screen, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void start(DownEntityGen downEntity, String courseName, String lessonName) {
        String path = downEntity.getPath();
        String shown = courseName + " / " + lessonName + "\n" + path;
        if (path != null && new File(path).isFile()) {
            playing = shown;
            screen.setText("播放中: " + playing);
        } else {
            screen.setText("文件不存在: " + shown);
        }
    }

    public void onPause() {
        if (playing != null) {
            screen.setText("已暂停: " + playing);
        }
    }

    public void onResume() {
        if (playing != null) {
            screen.setText("播放中: " + playing);
        }
    }

    public void onDestroy() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }
}
