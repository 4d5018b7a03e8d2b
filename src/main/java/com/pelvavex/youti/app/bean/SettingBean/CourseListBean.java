/*
 * Describes one course: id, start date, validity, monthly value, preferential value, lesson count,
 * title, two image fields, expiry marker, remaining time and a list of LatestLiveBean entries.
 * Every value, counts and dates included, is kept as a String, so any arithmetic or date handling
 * needs the caller to parse it. Accessors only store and return values, and latest_live comes back
 * by reference, so edits to the returned list change this object.
 */
package com.pelvavex.youti.app.bean.SettingBean;

import java.util.List;

/**
 * Inside CollectedCoursesBean this simple name resolves to that class's inner CourseListBean, so
 * code there must use the full name to reach this class.
 */
public class CourseListBean {

    private String id;
    private String course_start_date;
    private String course_validity;
    private String course_monthly;
    private String preferential;
    private String lessonnum;
    private String title;
    /**
     * image and image_s are separate fields with separate setters, and setting one leaves the
     * other unchanged.
     */
    private String image;
    private String image_s;
    private String is_expired;
    private String remaining_time;
    private List<LatestLiveBean> latest_live;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setCourse_start_date(String course_start_date) {
        this.course_start_date = course_start_date;
    }

    public String getCourse_start_date() {
        return course_start_date;
    }

    public void setCourse_validity(String course_validity) {
        this.course_validity = course_validity;
    }

    public String getCourse_validity() {
        return course_validity;
    }

    public void setCourse_monthly(String course_monthly) {
        this.course_monthly = course_monthly;
    }

    public String getCourse_monthly() {
        return course_monthly;
    }

    public void setPreferential(String preferential) {
        this.preferential = preferential;
    }

    public String getPreferential() {
        return preferential;
    }

    public void setLessonnum(String lessonnum) {
        this.lessonnum = lessonnum;
    }

    public String getLessonnum() {
        return lessonnum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public List<LatestLiveBean> getLatest_live() {
        return latest_live;
    }

    public void setLatest_live(List<LatestLiveBean> latest_live) {
        this.latest_live = latest_live;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public void setImage_s(String image_s) {
        this.image_s = image_s;
    }

    public String getImage_s() {
        return image_s;
    }

    public void setIs_expired(String is_expired) {
        this.is_expired = is_expired;
    }

    public String getIs_expired() {
        return is_expired;
    }

    public void setRemaining_time(String remaining_time) {
        this.remaining_time = remaining_time;
    }

    public String getRemaining_time() {
        return remaining_time;
    }

}
