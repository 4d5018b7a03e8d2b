/*
 * Mutable holder for one question reference with three string ids. Unlike most beans here it has
 * setters, so callers can build it locally as well as get it from parsing.
 */
package com.pelvavex.youti.app.bean;

public class QListBean {

    private String q_id;
    private String q_type;
    private String question_id;

    public void setQ_id(String q_id) {
        this.q_id = q_id;
    }

    public void setQ_type(String q_type) {
        this.q_type = q_type;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getQ_id() {
        return q_id;
    }

    public String getQ_type() {
        return q_type;
    }

    public String getQuestion_id() {
        return question_id;
    }
}
