/*
 * Row object pairing a paper id and a question id with two true/false marks. It can be built in
 * one call with every value, or empty and filled through setters.
 */
package com.pelvavex.youti.app.bean;

/**
 * 收藏表对应实体类
 */
public class TableOfCollectBean {
    /**
     * A long here, unlike the String paper id in the other table beans, so values coming from them
     * must be parsed first.
     */
    private long exampaper_id;//当前题id
    private String questionid;//当前题内置id
    private boolean collection_state;//是否被收藏
    private boolean submit_state;//是否被提交

    /**
     * Arguments follow field order, and the two booleans sit side by side, so swapping them still
     * compiles.
     */
    public TableOfCollectBean(long exampaper_id,
                              String questionid,
                              boolean collection_state,
                              boolean submit_state) {
        this.exampaper_id = exampaper_id;
        this.questionid = questionid;
        this.collection_state = collection_state;
        this.submit_state = submit_state;
    }

    /**
     * Leaves the id at 0, questionid null and both marks false.
     */
    public TableOfCollectBean() {
    }

    public long getExampaper_id() {
        return exampaper_id;
    }

    public void setExampaper_id(long exampaper_id) {
        this.exampaper_id = exampaper_id;
    }

    public String getQuestionid() {
        return questionid;
    }

    public void setQuestionid(String questionid) {
        this.questionid = questionid;
    }

    public boolean getCollection_state() {
        return collection_state;
    }

    public void setCollection_state(boolean collection_state) {
        this.collection_state = collection_state;
    }

    public boolean getSubmit_state() {
        return submit_state;
    }

    public void setSubmit_state(boolean submit_state) {
        this.submit_state = submit_state;
    }
}
