package com.alibaba.push.entity;

/**
 * The extras of a push: custom_content is a JSON text of MessageContentBean.
 */
public class AliPushExtraMapBean {

    private String custom_content;

    public String getCustom_content() {
        return custom_content;
    }
}
