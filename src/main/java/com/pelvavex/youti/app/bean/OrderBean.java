/*
 * Wraps an order response as a status flag, a message in infos and an OrderData payload, all bound
 * by field name. Here flag is a String, unlike the int flag in SubmitOrderBean and
 * SplashBannerBean.
 */
package com.pelvavex.youti.app.bean;

public class OrderBean {
    private String flag;

    @Override
    public String toString() {
        // The data part relies on OrderData's own toString.
        return "OrderBean{" +
                "flag='" + flag + '\'' +
                ", infos='" + infos + '\'' +
                ", data=" + data +
                '}';
    }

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

    public OrderData getData() {
        return data;
    }

    public void setData(OrderData data) {
        this.data = data;
    }

    private String infos;
    /**
     * May be null when the response carries no "data" object.
     */
    private OrderData data;

}
