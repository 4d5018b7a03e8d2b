/*
 * Holds one row of an order list reply, putting order fields together with the course fields of
 * that row.
 */
package com.pelvavex.youti.app.bean;

public class Order_list {

    /**
     * order_id and order_code are distinct keys, and both are kept.
     */
    private String order_id;
    private String order_code;
    private String order_status;
    private String pay_fee;
    private String course_id;
    private String course_title;
    /**
     * course_monthly and course_validity are stored as text, with no unit conversion here.
     */
    private String course_monthly;
    private String course_validity;
    private String images;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_code() {
        return order_code;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getPay_fee() {
        return pay_fee;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_title() {
        return course_title;
    }

    public String getCourse_monthly() {
        return course_monthly;
    }

    public String getCourse_validity() {
        return course_validity;
    }

    public String getImages() {
        return images;
    }
}
