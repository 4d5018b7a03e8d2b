/*
 * Wraps a course-detail response as a flag, an infos message and an OrderCourseDetailBean payload,
 * all bound by field name.
 */
package com.pelvavex.youti.app.bean;

public class OrderCourseDetailsBean {
    private String flag;
    private String infos;
    /**
     * Null when the response has no "data" object.
     */
    private OrderCourseDetailBean data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getInfos() {
        return infos;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }

    public OrderCourseDetailBean getData() {
        return data;
    }

    public void setData(OrderCourseDetailBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // The log label reads "OrderDetailsBean", not this class's name, which matters when
        // searching logs.
        return "OrderDetailsBean{" +
                "flag='" + flag + '\'' +
                ", infos='" + infos + '\'' +
                ", data=" + data +
                '}';
    }
}
