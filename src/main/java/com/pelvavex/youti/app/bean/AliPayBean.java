package com.pelvavex.youti.app.bean;

/**
 * aliPayInfo reply: data is the Alipay order string.
 */
public class AliPayBean {

    private String flag;
    private String data;

    public String getFlag() {
        return flag;
    }

    public String getData() {
        return data;
    }
}
