/*
 * Holds one course entry as decoded from JSON, with snake_case fields named after the keys. Each
 * field is a raw string, including the price, validity and month, and there is no conversion or
 * validation. OrderCourses holds these in course_package_list for package entries.
 */
package com.pelvavex.youti.app.bean;

public class OrderCourseListBean {
    /**
     * Bound to the key "order_id". Kept alongside the course ids without any check that they
     * agree.
     */
    private String order_id;
    private String course_id;
    private String course_monthly;
    /**
     * Bound to the key "package_course_id" and stored as a raw string.
     */
    private String package_course_id;
    private String course_title;
    /**
     * The price stays a string, for example "199.00", and the class never parses it.
     */
    private String course_price;
    private String image;
    /**
     * Validity text passed through unchanged from "course_validity".
     */
    private String course_validity;

    public String getCourse_validity() {
        return course_validity;
    }

    public void setCourse_validity(String course_validity) {
        this.course_validity = course_validity;
    }

    public String getCourse_monthly() {
        return course_monthly;
    }

    public void setCourse_monthly(String course_monthly) {
        this.course_monthly = course_monthly;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getPackage_course_id() {
        return package_course_id;
    }

    public void setPackage_course_id(String package_course_id) {
        this.package_course_id = package_course_id;
    }

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public String getCourse_price() {
        return course_price;
    }

    public void setCourse_price(String course_price) {
        this.course_price = course_price;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
