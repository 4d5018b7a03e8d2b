/*
 * Holds one order row of a list reply plus a local selection flag, which is the only field with a
 * setter.
 */
package com.pelvavex.youti.app.bean;

/**
 * sellected is local list state (multi-select for deleting), not a server key.
 */
public class MyOrderListDataBean {

    private String order_id;
    private String order_time;
    private String pay_price;
    private String status;
    private String title;
    /**
     * Starts false after parsing, so every row arrives unselected until a caller flips it through
     * setSellected.
     */
    private boolean sellected;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getPay_price() {
        return pay_price;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSellected() {
        return sellected;
    }

    public void setSellected(boolean sellected) {
        this.sellected = sellected;
    }
}
