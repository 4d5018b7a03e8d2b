/*
 * Read-only holder for one order's detail reply: order and payment fields, receiver fields, and
 * the list of courses it covers.
 */
package com.pelvavex.youti.app.bean;

import java.util.List;

public class OrderCourseDetailBean {

    private String order_code;
    private String order_status;
    private String order_time;
    /**
     * Amounts and times are kept as text, so any arithmetic or date display needs parsing first.
     */
    private String pay_fee;
    private String pay_time;
    private String pay_type;
    private String course_price;
    private String receive_name;
    private String receive_phone;
    private String receive_address;
    /**
     * Null when the reply omits the key, since the field has no initial value.
     */
    private List<OrderCourses> courses;

    public String getOrder_code() {
        return order_code;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getPay_fee() {
        return pay_fee;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getCourse_price() {
        return course_price;
    }

    public String getReceive_name() {
        return receive_name;
    }

    public String getReceive_phone() {
        return receive_phone;
    }

    public String getReceive_address() {
        return receive_address;
    }

    public List<OrderCourses> getCourses() {
        return courses;
    }
}
