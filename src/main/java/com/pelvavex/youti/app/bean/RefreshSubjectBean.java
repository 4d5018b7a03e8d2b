/*
 * Envelope of a reply: a flag string and a RefreshSubjectCommonBean payload.
 */
package com.pelvavex.youti.app.bean;

public class RefreshSubjectBean {

    private String flag;
    private RefreshSubjectCommonBean data;

    public String getFlag() {
        return flag;
    }

    public RefreshSubjectCommonBean getData() {
        return data;
    }
}
