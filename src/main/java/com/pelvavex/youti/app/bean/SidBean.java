/*
 * Holds a response with an integer flag, an info string and a SidBeanData payload, and prints all
 * three through toString.
 */
package com.pelvavex.youti.app.bean;

/**
 * sid接口参数bean类
 */
public class SidBean {

    /**
     * An int here, unlike the String flag in SeekBean and ValidateLoginBean.
     */
    private int flag;
    private String infos;
    private SidBeanData data;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getInfos() {
        return infos;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }

    public SidBeanData getData() {
        return data;
    }

    public void setData(SidBeanData data) {
        this.data = data;
    }

    /**
     * String concatenation shows a null infos or data as the text null, so an unset field does not
     * raise an error here.
     */
    @Override
    public String toString() {
        return "SidBean{" +
                "flag=" + flag +
                ", infos='" + infos + '\'' +
                ", data=" + data +
                '}';
    }
}
