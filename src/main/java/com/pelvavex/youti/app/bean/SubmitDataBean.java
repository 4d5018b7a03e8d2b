/*
 * Groups an answer id, a sid string and a paper id in one object with plain accessors.
 */
package com.pelvavex.youti.app.bean;

public class SubmitDataBean {
    /**
     * Both ids are ints that default to 0, while the search beans hold answer_id and exampaper_id
     * as text, so copying across needs Integer.parseInt.
     */
    private int answerid;
    private String sid;
    private int exampaper_id;

    public int getExampaper_id() {
        return exampaper_id;
    }

    public void setExampaper_id(int exampaper_id) {
        this.exampaper_id = exampaper_id;
    }

    public int getAnswerid() {
        return answerid;
    }

    public void setAnswerid(int answerid) {
        this.answerid = answerid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
