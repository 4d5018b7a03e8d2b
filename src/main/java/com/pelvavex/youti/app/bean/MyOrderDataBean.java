/*
 * Holds the id and time of one order as strings, read-only.
 */
package com.pelvavex.youti.app.bean;

public class MyOrderDataBean {

    private String order_id;
    private String order_time;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_time() {
        return order_time;
    }
}
