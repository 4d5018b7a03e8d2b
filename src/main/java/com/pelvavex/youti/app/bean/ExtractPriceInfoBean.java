/*
 * Read-only holder for one entry of a server reply; the getters return the parsed values
 * unchanged.
 */
package com.pelvavex.youti.app.bean;

public class ExtractPriceInfoBean {

    private String id;
    private String title;
    private String images;
    private String price;
    private String lessonnum;
    /**
     * has_record and is_integral are ints, so an absent key reads as 0 rather than null, unlike
     * the String fields.
     */
    private int has_record;
    private int is_integral;
    /**
     * parvalue is a float here, while ExtractPriceResultBean keeps the same key as a String, so
     * the two cannot be compared without parsing.
     */
    private float parvalue;
    private String quota;
    private String scope_new;
    private String start_time;
    private String end_time;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImages() {
        return images;
    }

    public String getPrice() {
        return price;
    }

    public String getLessonnum() {
        return lessonnum;
    }

    public int getHas_record() {
        return has_record;
    }

    public int getIs_integral() {
        return is_integral;
    }

    public float getParvalue() {
        return parvalue;
    }

    public String getQuota() {
        return quota;
    }

    public String getScope_new() {
        return scope_new;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
