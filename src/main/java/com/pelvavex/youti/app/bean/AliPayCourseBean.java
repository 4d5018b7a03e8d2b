/*
 * Envelope of flag, infos and a single AliPayCourseDataBean. It follows the sample shape in the
 * comment, where data is an object rather than an array.
 */
package com.pelvavex.youti.app.bean;

public class AliPayCourseBean {


    /**
     * flag :
     * infos :
     * data : {}
     */

    private String flag;
    private String infos;
    /**
     * Null until set; callers read it through getData and must check for null.
     */
    private AliPayCourseDataBean data;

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

    public AliPayCourseDataBean getData() {
        return data;
    }

    public void setData(AliPayCourseDataBean data) {
        this.data = data;
    }
}
