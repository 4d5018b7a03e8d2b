/*
 * Shows the course's start and end dates on one line, or hides the line when the course has no
 * start time.
 */
package com.pelvavex.course_details.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelvavex.course_details.bean.CourseDataEntity;
import com.pelvavex.course_details.R;
import com.pelvavex.youti.app.utils.DateUtils;

/**
 * 课程直播时间: the dates the course runs, when it has them.
 */
public class CourseTimeUI {

    private final View view;
    private final CourseDataEntity entity;

    public CourseTimeUI(View view, CourseDataEntity entity) {
        this.view = view;
        this.entity = entity;
    }

    public void init() {
        TextView courseTimeTv = view.findViewById(R.id.courseTimeTv);
        // A null or empty start_time hides the line and returns before anything is formatted.
        if (TextUtils.isEmpty(entity.getStart_time())) {
            courseTimeTv.setVisibility(View.GONE);
            return;
        }
        courseTimeTv.setVisibility(View.VISIBLE);
        // end_time is formatted whether or not it is empty, because only start_time is checked.
        courseTimeTv.setText("开课时间：" + DateUtils.changeTimeFormat(entity.getStart_time()) + " 至 " + DateUtils.changeTimeFormat(entity.getEnd_time()));
    }
}
