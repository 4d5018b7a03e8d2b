/*
 * Reply envelope for a report: flag, message and a ReportDataBean payload, with setters on all
 * three.
 */
package com.pelvavex.youti.app.bean;

public class ReportCardBean {

    private String flag;
    private String msg;
    private ReportDataBean data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * msg has no getter here, so it can only be written.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ReportDataBean getData() {
        return data;
    }

    public void setData(ReportDataBean data) {
        this.data = data;
    }
}
