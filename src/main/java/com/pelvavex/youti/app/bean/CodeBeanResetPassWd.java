/*
 * Envelope of flag, infos and a list of the nested DataBean. Because DataBean declares no fields,
 * each list element carries nothing but its presence, so only the list size can be read.
 */
package com.pelvavex.youti.app.bean;

import java.util.ArrayList;

public class CodeBeanResetPassWd {

    private String flag;
    private String infos;
    /**
     * Declared as ArrayList rather than List, so setData accepts only ArrayList instances.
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
        return "CodeBean{" +
                "flag='" + flag + '\'' +
                ", infos='" + infos + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Empty static nested type, so any keys inside the data elements have no field to hold them.
     */
    public static class DataBean {
    }


}
