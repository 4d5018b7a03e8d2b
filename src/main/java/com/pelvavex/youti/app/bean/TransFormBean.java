/*
 * Mutable row with setters on every field, so rows can be built locally and toggled after
 * creation.
 */
package com.pelvavex.youti.app.bean;

/**
 * A row of the help list: levle "1" is a question, "2" its answer, linked by pid.
 */
public class TransFormBean {

    private String id;
    private String pid;
    private String levle;
    private String desc;
    /**
     * Local state, false until set. An answer row belongs under the question whose id equals its
     * pid: a question with id "5" owns the answer rows with pid "5".
     */
    private boolean open;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getLevle() {
        return levle;
    }

    public void setLevle(String levle) {
        this.levle = levle;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
