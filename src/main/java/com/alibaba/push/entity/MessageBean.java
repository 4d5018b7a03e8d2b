/*
 * Callers fill title and description through setters and attach the already parsed custom content,
 * which is the only value this class gives back.
 */
package com.alibaba.push.entity;

/**
 * A push message as the dispatch strategies read it.
 */
public class MessageBean {

    private String title;
    private String description;
    /**
     * Holds the parsed object, where AliPushExtraMapBean keeps the same content as JSON text.
     */
    private MessageContentBean custom_content;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public MessageContentBean getCustom_content() {
        return custom_content;
    }

    public void setCustom_content(MessageContentBean custom_content) {
        this.custom_content = custom_content;
    }
}
