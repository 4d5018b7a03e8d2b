/*
 * Wraps courseList, a list of CourseNormalBean, read through one getter.
 */
package com.pelvavex.youti.app.bean;

import java.util.List;

public class CourseNormalResponse {

    private List<CourseNormalBean> courseList;

    public List<CourseNormalBean> getCourseList() {
        return courseList;
    }
}
