/*
 * Carries a reply made of a flag string, an infos message, a data object and a login status, with
 * plain accessors and a toString that lists all four.
 */
package com.pelvavex.youti.app.bean;

/**
 * 更改频道的bean
 */

public class UpdateChannelBean {

    private String flag;
    private String infos;
    private DataBean data;
    /**
     * Being an int, it reads 0 until set and is never null.
     */
    private int login_status;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getInfos() {
        return infos;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getLogin_status() {
        return login_status;
    }

    public void setLogin_status(int login_status) {
        this.login_status = login_status;
    }

    @Override
    public String toString() {
        return "UpdateChannelBean{" +
                "flag='" + flag + '\'' +
                ", infos='" + infos + '\'' +
                ", data=" + data +
                ", login_status=" + login_status +
                '}';
    }

    /**
     * It has no fields, so its toString is Object's default class-and-hash form; being static, it
     * can be built without an outer instance.
     */
    public static class DataBean {
    }
}
