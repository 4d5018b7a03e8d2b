/*
 * Holds the sid string of a reply, read-only; null when absent.
 */
package com.pelvavex.youti.app.bean;

public class SidBeanData {

    private String sid;

    public String getSid() {
        return sid;
    }
}
