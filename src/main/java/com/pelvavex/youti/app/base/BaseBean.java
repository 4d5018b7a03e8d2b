/*
 * Generic envelope holding a status flag, a message string and a payload of any type T. It has
 * plain getters and setters with no validation, and toString prints all three values in one line.
 */
package com.pelvavex.youti.app.base;

public class BaseBean<T> {
    private String flag;
    private String infos;
    /**
     * Payload whose type is fixed by the caller's type argument. It stays null until setData is
     * called.
     */
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BaseBean{" +
                "flag='" + flag + '\'' +
                ", infos='" + infos + '\'' +
                ", data=" + data +
                '}';
    }
}
