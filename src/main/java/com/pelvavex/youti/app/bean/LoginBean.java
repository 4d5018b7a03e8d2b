/*
 * Wraps a login reply: a flag string, an infos string and a nested LoginDataBean, all stored
 * without validation.
 */
package com.pelvavex.youti.app.bean;

public class LoginBean {

    private String flag;
    private String infos;
    private LoginDataBean data;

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

    public LoginDataBean getData() {
        return data;
    }

    public void setData(LoginDataBean data) {
        this.data = data;
    }

    /**
     * infos and flag are quoted, and data prints via LoginDataBean's own toString. A null data
     * shows as null.
     */
    @Override
    public String toString() {
        return "LoginBean{" +
                "flag='" + flag + '\'' +
                ", infos='" + infos + '\'' +
                ", data=" + data +
                '}';
    }
}
