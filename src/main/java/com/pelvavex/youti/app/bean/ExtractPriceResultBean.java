/*
 * Read-only holder for one result entry of a server reply, keeping every key as text except
 * issend.
 */
package com.pelvavex.youti.app.bean;

public class ExtractPriceResultBean {

    private String course_id;
    private String title;
    private String images;
    private String parvalue;
    private String quota;
    private String start_time;
    private String end_time;
    /**
     * An int, so a missing key reads as 0, while the String fields read as null when absent.
     */
    private int issend;

    public String getCourse_id() {
        return course_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImages() {
        return images;
    }

    public String getParvalue() {
        return parvalue;
    }

    public String getQuota() {
        return quota;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getIssend() {
        return issend;
    }
}
