package com.pelvavex.youti.app.PersonalSetting.SettingBean;

/**
 * update_user_head_portrait reply data: the chosen picture URL.
 */
public class PersonalHeadBean {

    private String head_portrait;

    public String getHead_portrait() {
        return head_portrait;
    }
}
