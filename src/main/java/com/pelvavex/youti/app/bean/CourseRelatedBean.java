/*
 * Envelope of flag, infos and a list of CourseRelatedDataBean entries, following the array-shaped
 * sample in the comment.
 */
package com.pelvavex.youti.app.bean;

import java.util.List;

public class CourseRelatedBean {


    /**
     * flag :
     * infos :
     * data : []
     */

    private String flag;
    private String infos;
    /**
     * Null until set; callers must check it before iterating.
     */
    private List<CourseRelatedDataBean> data;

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

    public List<CourseRelatedDataBean> getData() {
        return data;
    }

    public void setData(List<CourseRelatedDataBean> data) {
        this.data = data;
    }
}
