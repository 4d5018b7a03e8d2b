/*
 * Holds the img and url strings of one entry from a server reply.
 */
package com.pelvavex.youti.app.bean;

public class FindAdBeanData {

    private String img;
    private String url;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
