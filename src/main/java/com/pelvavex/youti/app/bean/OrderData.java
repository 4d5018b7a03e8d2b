/*
 * Wraps the order_list array of a reply as Order_list entries.
 */
package com.pelvavex.youti.app.bean;

import java.util.List;

public class OrderData {

    private List<Order_list> order_list;

    public List<Order_list> getOrder_list() {
        return order_list;
    }
}
