/*
 * Read-only holder for one node of a knowledge-point tree parsed from a server reply; every value
 * is kept as text and read through getters.
 */
package com.pelvavex.youti.app.bean;

import java.util.List;

/**
 * One knowledge-point node; code holds its children.
 */
public class DataSpecialBean {

    private String id;
    private String fid;
    private String pid_id;
    private String name;
    private String total;
    /**
     * Not initialised here, so it stays null unless the reply supplies the key.
     */
    private List<DataSpecialBean> code;

    public String getId() {
        return id;
    }

    public String getFid() {
        return fid;
    }

    public String getPid_id() {
        return pid_id;
    }

    public String getName() {
        return name;
    }

    public String getTotal() {
        return total;
    }

    public List<DataSpecialBean> getCode() {
        return code;
    }
}
