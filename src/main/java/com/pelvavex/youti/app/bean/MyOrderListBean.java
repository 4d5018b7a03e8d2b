/*
 * Envelope of an order list reply: a flag and a MyOrderListCommonBean payload.
 */
package com.pelvavex.youti.app.bean;

public class MyOrderListBean {

    private String flag;
    private MyOrderListCommonBean data;

    public String getFlag() {
        return flag;
    }

    public MyOrderListCommonBean getData() {
        return data;
    }
}
