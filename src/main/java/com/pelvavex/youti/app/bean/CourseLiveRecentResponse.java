/*
 * Holds a time string together with a list of CourseLiveBean rows, read through getters.
 */
package com.pelvavex.youti.app.bean;

import java.util.List;

public class CourseLiveRecentResponse {

    private String time;
    private List<CourseLiveBean> data;

    public String getTime() {
        return time;
    }

    public List<CourseLiveBean> getData() {
        return data;
    }
}
