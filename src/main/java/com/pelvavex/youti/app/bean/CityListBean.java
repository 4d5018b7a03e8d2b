/*
 * Pairs a flag string with a CityListCommonDataBean payload, both read-only.
 */
package com.pelvavex.youti.app.bean;

public class CityListBean {

    private String flag;
    private CityListCommonDataBean data;

    public String getFlag() {
        return flag;
    }

    public CityListCommonDataBean getData() {
        return data;
    }
}
