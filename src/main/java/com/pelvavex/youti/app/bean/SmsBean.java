/*
 * Holds the flag and infos strings of an SMS reply, read-only.
 */
package com.pelvavex.youti.app.bean;

public class SmsBean {

    private String flag;
    private String infos;

    public String getFlag() {
        return flag;
    }

    public String getInfos() {
        return infos;
    }
}
