/*
 * exampaper_id starts as an empty string rather than null, and paper_type starts at -1 rather than
 * 0. Both getters therefore return these defaults before any setter runs.
 */
package com.pelvavex.youti.app.bean;

public class PaperInfoBean {

    private String exampaper_id = "";
    private int paper_type = -1;

    public String getExampaper_id() {
        return exampaper_id;
    }

    public void setExampaper_id(String exampaper_id) {
        this.exampaper_id = exampaper_id;
    }

    public int getPaper_type() {
        return paper_type;
    }

    public void setPaper_type(int paper_type) {
        this.paper_type = paper_type;
    }
}
