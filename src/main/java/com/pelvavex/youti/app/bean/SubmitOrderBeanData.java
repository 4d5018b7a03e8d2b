/*
 * Holds the order_code and param strings returned after an order is submitted.
 */
package com.pelvavex.youti.app.bean;

public class SubmitOrderBeanData {

    private String order_code;
    private String param;

    public String getOrder_code() {
        return order_code;
    }

    public String getParam() {
        return param;
    }
}
