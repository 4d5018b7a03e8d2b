/*
 * Wraps a logout reply: a flag string, an infos message string and a nested LoginOutDataBean, each
 * null until set.
 */
package com.pelvavex.youti.app.bean;

public class LoginOutBean {

    private String flag;
    private String infos;
    private LoginOutDataBean data;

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

    public LoginOutDataBean getData() {
        return data;
    }

    public void setData(LoginOutDataBean data) {
        this.data = data;
    }

    /**
     * The two strings are quoted and the nested bean uses its own toString. A missing data object
     * appears as null.
     */
    @Override
    public String toString() {
        return "LoginOutBean{" +
                "flag='" + flag + '\'' +
                ", infos='" + infos + '\'' +
                ", data=" + data +
                '}';
    }
}
