/*
 * Adds one inflated card per teacher, showing the picture, name and introduction, all inside the
 * constructor.
 */
package com.pelvavex.course_details.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvavex.course_details.R;
import com.pelvavex.course_details.bean.CourseDataEntity;

/**
 * 授课老师: picture, name and introduction of each teacher.
 */
public class TeacherInfoUI {

    public TeacherInfoUI(View view, CourseDataEntity entity, Activity activity) {
        LinearLayout teacherLL = view.findViewById(R.id.teacherLL);
        // Clears the container first, so building it again replaces the cards instead of
        // duplicating them.
        teacherLL.removeAllViews();
        for (CourseDataEntity.TeacherinfosBean teacher : entity.getTeacherinfos()) {
            View item = LayoutInflater.from(activity).inflate(R.layout.course_details_item_teacher, teacherLL, false);
            ((TextView) item.findViewById(R.id.teacherNameTv)).setText(teacher.getName());
            ((TextView) item.findViewById(R.id.teacherIntroduceTv)).setText(teacher.getIntroduction());
            // Glide shows the placeholder drawable until the teacher's image loads.
            Glide.with(activity).load(teacher.getImage()).placeholder(R.drawable.course_details_image_placeholder)
                    .into((ImageView) item.findViewById(R.id.teacherImg));
            teacherLL.addView(item);
        }
    }
}
