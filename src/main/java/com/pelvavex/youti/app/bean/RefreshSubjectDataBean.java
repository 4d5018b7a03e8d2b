/*
 * Holds accuracy, rank and total as text, so callers must parse them before any numeric use.
 */
package com.pelvavex.youti.app.bean;

public class RefreshSubjectDataBean {

    private String accuracy;
    private String rank;
    private String total;

    public String getAccuracy() {
        return accuracy;
    }

    public String getRank() {
        return rank;
    }

    public String getTotal() {
        return total;
    }
}
