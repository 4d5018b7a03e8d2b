/*
 * Holds two lists read from one JSON response. Gson's @SerializedName maps them from the wire
 * keys, so the Java names differ from the JSON names.
 */
package com.pelvavex.youti.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseLiveResponse {

    /**
     * Gson fills this from the JSON key lesson_list. Changing the annotation value breaks that
     * mapping.
     */
    @SerializedName("lesson_list")
    private List<CourseLiveBean> todayLive;
    /**
     * Filled from the key lesson_notice_list; null when that key is absent.
     */
    @SerializedName("lesson_notice_list")
    private List<CourseLiveRecentResponse> recentLive;

    public List<CourseLiveBean> getTodayLive() {
        return todayLive;
    }

    public void setTodayLive(List<CourseLiveBean> todayLive) {
        this.todayLive = todayLive;
    }

    public List<CourseLiveRecentResponse> getRecentLive() {
        return recentLive;
    }

    public void setRecentLive(List<CourseLiveRecentResponse> recentLive) {
        this.recentLive = recentLive;
    }
}
