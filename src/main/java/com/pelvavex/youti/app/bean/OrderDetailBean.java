/*
 * Wraps a flag string and one OrderDetailDataBean. Both are stored as passed, null included.
 */
package com.pelvavex.youti.app.bean;

public class OrderDetailBean {

    private String flag;
    private OrderDetailDataBean data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public OrderDetailDataBean getData() {
        return data;
    }

    public void setData(OrderDetailDataBean data) {
        this.data = data;
    }

    /**
     * flag is quoted, and the nested bean prints through its own toString or as null when unset.
     */
    @Override
    public String toString() {
        return "OrderDetailBean{" +
                "flag='" + flag + '\'' +
                ", data=" + data +
                '}';
    }
}
