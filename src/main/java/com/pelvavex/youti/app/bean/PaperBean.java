/*
 * Envelope of a reply: a flag string beside a PaperCommonDataBean payload.
 */
package com.pelvavex.youti.app.bean;

public class PaperBean {

    private String flag;
    private PaperCommonDataBean data;

    public String getFlag() {
        return flag;
    }

    public PaperCommonDataBean getData() {
        return data;
    }
}
