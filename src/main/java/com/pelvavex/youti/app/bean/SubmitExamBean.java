/*
 * Envelope of a reply: a flag string and a SubmitDataBean payload.
 */
package com.pelvavex.youti.app.bean;

public class SubmitExamBean {

    private String flag;
    private SubmitDataBean data;

    public String getFlag() {
        return flag;
    }

    public SubmitDataBean getData() {
        return data;
    }
}
