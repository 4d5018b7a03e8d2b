/*
 * Pairs a text flag with a ValidateLoginDataBean payload and prints both. A missing flag or
 * payload shows as null in toString instead of throwing.
 */
package com.pelvavex.youti.app.bean;

/**
 * 用户登录信息实体类
 */
public class ValidateLoginBean {

    private String flag;
    private ValidateLoginDataBean data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public ValidateLoginDataBean getData() {
        return data;
    }

    public void setData(ValidateLoginDataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ValidateLoginBean{" +
                "flag='" + flag + '\'' +
                ", data=" + data +
                '}';
    }
}
