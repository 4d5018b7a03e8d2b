/*
 * Reads only the flag of a delete reply; DataBean has no fields.
 */
package com.pelvavex.youti.app.bean;

public class MyOrderDeleteBean {

    private String flag;

    public String getFlag() {
        return flag;
    }

    public static class DataBean {
    }
}
