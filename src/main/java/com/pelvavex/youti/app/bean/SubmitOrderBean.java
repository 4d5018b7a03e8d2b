/*
 * Wraps the response to submitting an order: an int flag, an infos message and a
 * SubmitOrderBeanData payload, bound by field name. toString prints flag, data and infos for
 * logging.
 */
package com.pelvavex.youti.app.bean;

public class SubmitOrderBean {
    private int flag;
    private String infos;
    /**
     * Null when the response has no "data" object, as can happen on a failed submission.
     */
    private SubmitOrderBeanData data;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public SubmitOrderBeanData getData() {
        return data;
    }

    public void setData(SubmitOrderBeanData data) {
        this.data = data;
    }

    public String getInfos() {
        return infos;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }

    @Override
    public String toString() {
        // Relies on SubmitOrderBeanData's own toString for the data part.
        return "SubmitOrderBean{" +
                "flag=" + flag +
                ", data=" + data +
                ", infos='" + infos + '\'' +
                '}';
    }
}
