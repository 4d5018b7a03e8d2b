/*
 * Holds the id, pid_id, name and total strings. total is the only field with a setter, so callers
 * can change it after the bean is filled.
 */
package com.pelvavex.youti.app.bean;

public class CollectionListDataBean {

    private String id;
    private String pid_id;
    private String name;
    private String total;

    public String getId() {
        return id;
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

    public void setTotal(String total) {
        this.total = total;
    }
}
