/*
 * Pairs a total string with a list of PaperDataBean. Nothing ties total to the list's size, so the
 * two can differ.
 */
package com.pelvavex.youti.app.bean;

import java.util.List;

public class PaperCommonDataBean {

    private String total;
    private List<PaperDataBean> data;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<PaperDataBean> getData() {
        return data;
    }

    public void setData(List<PaperDataBean> data) {
        this.data = data;
    }

    /**
     * total is quoted as text, and the list prints through its own toString, null or [] when unset
     * or empty.
     */
    @Override
    public String toString() {
        return "PaperCommonDataBean{" +
                "total='" + total + '\'' +
                ", data=" + data +
                '}';
    }
}
