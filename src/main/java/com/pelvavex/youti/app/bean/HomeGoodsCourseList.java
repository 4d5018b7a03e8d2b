/*
 * Wraps a single course_list of HomeGoodsCourse items, which stays null until setCourse_list is
 * called.
 */
package com.pelvavex.youti.app.bean;

import java.util.List;

public class HomeGoodsCourseList {
    private List<HomeGoodsCourse> course_list;

    public void setCourse_list(List<HomeGoodsCourse> course_list) {
        this.course_list = course_list;
    }

    public List<HomeGoodsCourse> getCourse_list() {
        return course_list;
    }

}
