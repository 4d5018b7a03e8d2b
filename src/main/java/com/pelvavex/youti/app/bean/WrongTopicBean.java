/*
 * Reply envelope: flag, message and a DataBeanX payload, each settable; msg has no getter, so it
 * is write-only here.
 */
package com.pelvavex.youti.app.bean;

public class WrongTopicBean {

    private String flag;
    private String msg;
    private DataBeanX data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }
}
