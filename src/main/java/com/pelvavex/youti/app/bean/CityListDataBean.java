/*
 * Holds a provice_id and its list of subject_id strings, both read-only.
 */
package com.pelvavex.youti.app.bean;

import java.util.List;

public class CityListDataBean {

    private String provice_id;
    private List<String> subject_id;

    public String getProvice_id() {
        return provice_id;
    }

    public List<String> getSubject_id() {
        return subject_id;
    }
}
