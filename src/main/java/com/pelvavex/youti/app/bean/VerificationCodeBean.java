/*
 * Holds a reply with a flag, an infos message and a list of data entries, exposed through plain
 * accessors.
 */
package com.pelvavex.youti.app.bean;

import java.util.ArrayList;

/**
 * 验证码bean
 */

public class VerificationCodeBean {

    private String flag;
    private String infos;
    /**
     * It is typed as ArrayList rather than List, so setData only accepts that concrete class.
     */
    private ArrayList<DataBean> data;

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

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "VerificationCodeBean{" +
                "flag='" + flag + '\'' +
                ", infos='" + infos + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * It is empty, so the entries carry no values here.
     */
    public static class DataBean {
    }
}
