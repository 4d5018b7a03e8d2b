package com.pelvavex.youti.app.bean;

import java.util.List;

/**
 * A row of the live-course list. type 1 is a group title, 2 a date title, 3 a course (from the server);
 * tag and date are set by the app. status 1 is living, 2 upcoming.
 */
public class CourseLiveBean {

    private int type;
    private String tag;
    private String date;
    private String courseId;
    private String title;
    private String startTime;
    private String endTime;
    private int status;
    private float price;
    private int saleNum;
    private List<CourseLiveTeacherBean> teachers;

    public CourseLiveBean() {
    }

    public CourseLiveBean(int type, String tag, String date) {
        this.type = type;
        this.tag = tag;
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getTitle() {
        return title;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getStatus() {
        return status;
    }

    public float getPrice() {
        return price;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public List<CourseLiveTeacherBean> getTeachers() {
        return teachers;
    }
}
