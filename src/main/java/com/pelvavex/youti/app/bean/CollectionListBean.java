/*
 * Pairs a flag string with a CollectionListCommonBean payload, read through getters.
 */
package com.pelvavex.youti.app.bean;

public class CollectionListBean {

    private String flag;
    private CollectionListCommonBean data;

    public String getFlag() {
        return flag;
    }

    public CollectionListCommonBean getData() {
        return data;
    }
}
