/*
 * Holds a list of MyOrderListDataBean, storing the caller's list reference as given.
 */
package com.pelvavex.youti.app.bean;

import java.util.List;

public class MyOrderListCommonBean {
    private List<MyOrderListDataBean> data;

    public List<MyOrderListDataBean> getData() {
        return data;
    }

    public void setData(List<MyOrderListDataBean> data) {
        this.data = data;
    }

    /**
     * An unset list prints as data=null; an empty one prints as data=[].
     */
    @Override
    public String toString() {
        return "MyOrderListCommonBean{" +
                "data=" + data +
                '}';
    }
}
