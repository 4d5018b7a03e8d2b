/*
 * Describes one course in an order, decoded from JSON by field name. When is_package marks it as a
 * package, course_package_list holds the contained courses as OrderCourseListBean entries. All
 * scalar values, including the price and the package flag, are strings. toString prints the main
 * fields for logging.
 */
package com.pelvavex.youti.app.bean;

import java.util.List;

/**
 * The class does not check that is_package and course_package_list agree. Callers decide how to
 * treat each combination.
 */
public class OrderCourses {
    // 课程id
    private String course_id;
    // 课程月份
    private String course_monthly;
    // 课程标题
    private String course_title;
    // 有效期
    private String course_validity;
    // 课程价格
    private String course_price;
    // 是否是背包
    private String is_package;
    // 课程图片地址
    private String image;
    // 背包课程列表
    private List<OrderCourseListBean> course_package_list;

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

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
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

    /**
     * Returns the raw flag text. Its values are compared by callers, not interpreted here.
     */
    public String getIs_package() {
        return is_package;
    }

    public void setIs_package(String is_package) {
        this.is_package = is_package;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Null when the key is absent. Check it before iterating.
     */
    public List<OrderCourseListBean> getCourse_package_list() {
        return course_package_list;
    }

    public void setCourse_package_list(List<OrderCourseListBean> course_package_list) {
        this.course_package_list = course_package_list;
    }

    @Override
    public String toString() {
        // Labels output "Courses" and leaves out course_monthly and course_validity, so those two
        // never appear in logs.
        return "Courses{" +
                "course_id='" + course_id + '\'' +
                ", course_title='" + course_title + '\'' +
                ", course_price='" + course_price + '\'' +
                ", is_package='" + is_package + '\'' +
                ", image='" + image + '\'' +
                ", course_package_list=" + course_package_list +
                '}';
    }
}
