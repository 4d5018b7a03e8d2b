/*
 * Holds one process-wide set of values for the current course: id, exam type, origin, title, cover
 * URL, bought flag and seckill flag. There is one eagerly built instance reached through
 * getInstance, and every caller reads and writes the same fields. SpikeViewUI clears the seckill
 * flag when its countdown ends, and CourseInfoViewUI reads that flag to choose which price to
 * show.
 */
package com.pelvavex.course_details.utils;

import com.pelvavex.zhibo.aboutcourse.enums.CourseFrom;

/**
 * 当前课程: what the course details screen in front shows (id, exam type, where it came from,
 * title, cover, bought, seckill running), read by its fragments, views and the share dialog.
 */
public class CourseDataUtils {

    private static final CourseDataUtils INSTANCE = new CourseDataUtils();

    private String courseID;
    private String exam_type;
    /**
     * Starts as OTHERS until a caller sets it, while the string fields start as null and the flags
     * as false.
     */
    private CourseFrom courseFrom = CourseFrom.OTHERS;
    private String courseTitle;
    private String imageUrl;
    /**
     * Nothing shown here reads or writes this flag apart from its accessors.
     */
    private boolean isBuy;
    /**
     * When true, CourseInfoViewUI.notifyPriceView shows the seckill price and keeps the
     * struck-through original visible. SpikeViewUI's onFinish sets it back to false.
     */
    private boolean isSeckill;

    private CourseDataUtils() {
    }

    public static CourseDataUtils getInstance() {
        return INSTANCE;
    }

    public String getCourseID() {
        return courseID;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public String getExam_type() {
        return exam_type;
    }

    public void setExam_type(String exam_type) {
        this.exam_type = exam_type;
    }

    public CourseFrom getCourseFrom() {
        return courseFrom;
    }

    public void setCourseFrom(CourseFrom courseFrom) {
        this.courseFrom = courseFrom;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public boolean isSeckill() {
        return isSeckill;
    }

    public void setSeckill(boolean seckill) {
        isSeckill = seckill;
    }
}
