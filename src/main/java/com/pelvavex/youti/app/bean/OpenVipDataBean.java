/*
 * Holds one product option of a reply: its id, price text and subtitle, all as strings.
 */
package com.pelvavex.youti.app.bean;

public class OpenVipDataBean {

    private String product_id;
    private String price;
    private String subtitle;

    public String getProduct_id() {
        return product_id;
    }

    public String getPrice() {
        return price;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
