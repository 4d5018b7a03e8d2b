/*
 * Groups one InfoBean header with a list of BodysBean rows; the setters let callers replace either
 * part after parsing.
 */
package com.pelvavex.youti.app.bean;

import java.util.List;

public class ReportDataBean {

    private InfoBean info;
    private List<BodysBean> bodys;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<BodysBean> getBodys() {
        return bodys;
    }

    public void setBodys(List<BodysBean> bodys) {
        this.bodys = bodys;
    }
}
