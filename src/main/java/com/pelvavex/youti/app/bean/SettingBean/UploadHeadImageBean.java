/*
 * Holds one head_img string with a plain getter and setter; the value stays null until set.
 */
package com.pelvavex.youti.app.bean.SettingBean;

public class UploadHeadImageBean {

    private String head_img;

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }
}
