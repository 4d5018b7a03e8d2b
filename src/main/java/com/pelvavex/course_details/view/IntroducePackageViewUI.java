/*
 * Lists the courses inside a package with the shared card adapter, all inside the constructor.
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
 * 课程套餐: the courses of a package, each opening its own details.
 */
public class IntroducePackageViewUI {

    public IntroducePackageViewUI(View view, CourseDataEntity entity) {
        RecyclerView packageRv = view.findViewById(R.id.packageRv);
        packageRv.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // The view's context must be an Activity, because the cast throws ClassCastException for
        // any other context, such as a ContextWrapper.
        packageRv.setAdapter(new CoursePackageAdapter((Activity) view.getContext(), entity.getCourses_in_package()));
    }
}
