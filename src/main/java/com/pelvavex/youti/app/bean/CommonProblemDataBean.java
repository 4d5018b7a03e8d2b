/*
 * Holds one title and content pair, exposed read-only.
 */
package com.pelvavex.youti.app.bean;

public class CommonProblemDataBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
