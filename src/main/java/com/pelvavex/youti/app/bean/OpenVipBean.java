/*
 * Envelope of a reply: a flag string plus an OpenVipCommonBean payload.
 */
package com.pelvavex.youti.app.bean;

public class OpenVipBean {

    private String flag;
    private OpenVipCommonBean data;

    public String getFlag() {
        return flag;
    }

    public OpenVipCommonBean getData() {
        return data;
    }
}
