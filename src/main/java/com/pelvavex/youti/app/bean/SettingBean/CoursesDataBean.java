package com.pelvavex.youti.app.bean.SettingBean;

import java.util.List;

/**
 * data of course_get_users_2: one page of the user's courses.
 */
public class CoursesDataBean {

    private List<CourseListBean> course_list;

    public List<CourseListBean> getCourse_list() {
        return course_list;
    }
}
