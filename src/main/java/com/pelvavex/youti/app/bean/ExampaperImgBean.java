package com.pelvavex.youti.app.bean;

/**
 * An image of a question: imgkey is the placeholder in the text, src its URL.
 */
public class ExampaperImgBean {

    private String imgkey;
    private String src;

    public String getImgkey() {
        return imgkey;
    }

    public String getSrc() {
        return src;
    }
}
