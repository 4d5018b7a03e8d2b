/*
 * Adds one bulleted TextView per course feature, all inside the constructor.
 */
package com.pelvavex.course_details.view;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavex.course_details.R;
import com.pelvavex.course_details.bean.CourseDataEntity;

/**
 * 课程特点: one line per feature.
 */
public class FeatureUI {

    public FeatureUI(View view, CourseDataEntity entity, Activity activity) {
        LinearLayout featureLL = view.findViewById(R.id.featureLL);
        // Clears the container first, so building it again replaces the lines instead of adding to
        // them.
        featureLL.removeAllViews();
        for (String feature : entity.getCourse_features()) {
            TextView line = new TextView(activity);
            line.setText("· " + feature);
            featureLL.addView(line);
        }
    }
}
