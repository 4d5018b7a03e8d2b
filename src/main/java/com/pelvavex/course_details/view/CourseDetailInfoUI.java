/*
 * Shows the course's HTML introduction in a WebView.
 */
package com.pelvavex.course_details.view;

import android.view.View;
import android.webkit.WebView;

import com.pelvavex.course_details.R;

/**
 * 课程简介: the course's HTML introduction.
 */
public class CourseDetailInfoUI {

    private final View view;
    private final String content;

    public CourseDetailInfoUI(View view, String content) {
        this.view = view;
        this.content = content;
    }

    /**
     * The base URL is null, so the content is rendered as UTF-8 HTML with no base for resolving
     * relative links.
     */
    public void initWeb() {
        ((WebView) view.findViewById(R.id.detailWeb)).loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }
}
