/*
 * Read-only holder for one order's detail: ids, times, payment mode and price, status, title and a
 * code, all strings.
 */
package com.pelvavex.youti.app.bean;

public class OrderDetailDataBean {

    private String order_id;
    private String order_time;
    /**
     * Kept as raw text from the reply; no mapping to a payment type happens in this class.
     */
    private String pay_mode;
    private String pay_price;
    private String pay_time;
    private String product_id;
    private String status;
    private String title;
    /**
     * Separate from order_id; this class does not relate the two.
     */
    private String code;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getPay_mode() {
        return pay_mode;
    }

    public String getPay_price() {
        return pay_price;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }
}
