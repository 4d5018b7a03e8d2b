/*
 * Stand-in for the live-video SDK's player fragment (ISDKService.getVideoFragment and toPlay): the
 * live-video service and its player are a host that is not rebuilt here, so no video plays. It
 * shows the lesson asked for as the server gives it through the app's LessonGetInfoControl
 * (/app_lesson_v1/lesson_get_info/): its name, its live start time and its state, or the server's
 * message when there is no such lesson. Its activity must be one of the framework's (ILifecycle).
 */
package com.pelvavex.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelvavex.youti.app.bean.CourseMuluLessonsBean;
import com.pelvavex.youti.app.control.LessonGetInfoControl;
import com.pelvavex.youti.app.interfaces.LessonGetInfoIF;

public class VideoFragment extends Fragment implements LessonGetInfoIF<VideoFragment.LessonInfo> {

    /** The answer of lesson_get_info. */
    public static class LessonInfo {
        String flag;
        String infos;
        CourseMuluLessonsBean data;
    }

    private String courseId, lessonId;
    private TextView title, state;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout view = new LinearLayout(inflater.getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(0xFF222222);
        view.setPadding(24, 24, 24, 24);
        title = new TextView(inflater.getContext());
        title.setTextColor(0xFFFFFFFF);
        title.setTextSize(18);
        state = new TextView(inflater.getContext());
        state.setTextColor(0xFFCCCCCC);
        view.addView(title);
        view.addView(state);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (lessonId != null) {
            load();
        }
    }

    /** Shows the lesson; before the view exists, once it does. */
    public void play(String courseId, String lessonId) {
        this.courseId = courseId;
        this.lessonId = lessonId;
        if (title != null) {
            load();
        }
    }

    private void load() {
        int course = 0;
        try {
            course = Integer.parseInt(courseId);
        } catch (NumberFormatException noCourse) {
            // a live room is asked for by its lesson alone
        }
        new LessonGetInfoControl<>(requireActivity(), this, lessonId, course, "0", "3", LessonInfo.class);
    }

    @Override
    public void setLessonInfoData(LessonInfo info) {
        if (title == null) {
            return;
        }
        if (info == null || !"1".equals(info.flag) || info.data == null) {
            title.setText(info == null ? "" : info.infos);
            state.setText("");
            return;
        }
        title.setText(info.data.getName());
        String live = "1".equals(info.data.getLive_status()) ? "直播中"
                : "2".equals(info.data.getLive_status()) ? "未开始" : "已结束";
        state.setText(info.data.getLive_start_time() + "  " + live);
    }

    @Override
    public void requestError() {
        if (title != null) {
            title.setText("网络错误，请重试");
        }
    }
}
