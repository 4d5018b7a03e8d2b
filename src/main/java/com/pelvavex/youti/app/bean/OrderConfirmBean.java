/*
 * Carries the course details shown on an order confirmation step. All values are kept as strings,
 * with no parsing of the price, hours, end time or image URL. Because it implements Serializable,
 * the whole object can move through Java serialization. The fixed serialVersionUID means that
 * adding or removing fields changes what older serialized copies can restore. toString lists every
 * field.
 */
package com.pelvavex.youti.app.bean;

import java.io.Serializable;

public class OrderConfirmBean implements Serializable {
    /**
     * Pinned explicitly so that serialized copies stay readable as long as field changes stay
     * compatible.
     */
    private static final long serialVersionUID = 6520607506317401510L;
    private String courseName;
    private String courseId;
    /**
     * A string, not a number. Formatting or arithmetic is left to the caller.
     */
    private String coursePrice;
    /**
     * Free-form text, like courseEndTime and courseMonthly. No unit or format is enforced here.
     */
    private String courseHour;
    private String courseEndTime;
    private String courseMonthly;
    private String courseImageUrl;
    /**
     * Text describing an accompanying book. It is null when never set.
     */
    private String complimentaryBook;

    public String getComplimentaryBook() {
        return complimentaryBook;
    }

    public void setComplimentaryBook(String complimentaryBook) {
        this.complimentaryBook = complimentaryBook;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(String coursePrice) {
        this.coursePrice = coursePrice;
    }

    public String getCourseHour() {
        return courseHour;
    }

    public void setCourseHour(String courseHour) {
        this.courseHour = courseHour;
    }

    public String getCourseEndTime() {
        return courseEndTime;
    }

    public void setCourseEndTime(String courseEndTime) {
        this.courseEndTime = courseEndTime;
    }

    public String getCourseMonthly() {
        return courseMonthly;
    }

    public void setCourseMonthly(String courseMonthly) {
        this.courseMonthly = courseMonthly;
    }

    public String getCourseImageUrl() {
        return courseImageUrl;
    }

    public void setCourseImageUrl(String courseImageUrl) {
        this.courseImageUrl = courseImageUrl;
    }

    @Override
    public String toString() {
        // Prints courseId first, then the remaining fields, including complimentaryBook, for
        // logging.
        return "OrderConfirmBean{" +
                "courseId='" + courseId + '\'' +
                ", courseName='" + courseName + '\'' +
                ", coursePrice='" + coursePrice + '\'' +
                ", courseHour='" + courseHour + '\'' +
                ", courseEndTime='" + courseEndTime + '\'' +
                ", courseMonthly='" + courseMonthly + '\'' +
                ", courseImageUrl='" + courseImageUrl + '\'' +
                ", complimentaryBook='" + complimentaryBook + '\'' +
                '}';
    }
}
