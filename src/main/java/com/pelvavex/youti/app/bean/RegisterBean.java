/*
 * Wraps a registration reply: a flag string, an infos string and a nested RegisterDataBean, each
 * stored as passed.
 */
package com.pelvavex.youti.app.bean;

public class RegisterBean {

    private String flag;
    private String infos;
    private RegisterDataBean data;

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

    public RegisterDataBean getData() {
        return data;
    }

    public void setData(RegisterDataBean data) {
        this.data = data;
    }

    /**
     * The two strings are quoted and the nested bean prints through its own toString. An unset
     * data appears as null.
     */
    @Override
    public String toString() {
        return "RegisterBean{" +
                "flag='" + flag + '\'' +
                ", infos='" + infos + '\'' +
                ", data=" + data +
                '}';
    }
}
