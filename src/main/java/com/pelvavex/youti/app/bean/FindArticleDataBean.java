/*
 * Read-only holder for one article entry of a list reply; all six keys are kept as strings.
 */
package com.pelvavex.youti.app.bean;

/**
 * inputtime is unix seconds as text.
 */
public class FindArticleDataBean {

    private String type;
    private String title;
    /**
     * Kept as text, so it must be parsed to a number before it can be formatted as a date; a
     * non-numeric value would fail at that step.
     */
    private String inputtime;
    private String zhaopin;
    private String area;
    private String url;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getInputtime() {
        return inputtime;
    }

    public String getZhaopin() {
        return zhaopin;
    }

    public String getArea() {
        return area;
    }

    public String getUrl() {
        return url;
    }
}
