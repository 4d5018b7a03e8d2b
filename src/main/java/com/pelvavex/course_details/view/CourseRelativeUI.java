/*
 * Shows the related courses in a vertical list, using the same card adapter as the package list.
 */
package com.pelvavex.course_details.view;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.course_details.R;
import com.pelvavex.course_details.adapter.CoursePackageAdapter;
import com.pelvavex.course_details.bean.CourseDataEntity;

/**
 * 相关课程: cards like the package's, each opening its own details.
 */
public class CourseRelativeUI {

    private final Activity activity;
    private final View view;
    private final CourseDataEntity entity;

    public CourseRelativeUI(Activity activity, View view, CourseDataEntity entity) {
        this.activity = activity;
        this.view = view;
        this.entity = entity;
    }

    public void initList() {
        RecyclerView relativeRv = view.findViewById(R.id.relativeRv);
        relativeRv.setLayoutManager(new LinearLayoutManager(activity));
        // Passes relevant_list to CoursePackageAdapter, which draws each card and handles its
        // clicks.
        relativeRv.setAdapter(new CoursePackageAdapter(activity, entity.getRelevant_list()));
    }
}
