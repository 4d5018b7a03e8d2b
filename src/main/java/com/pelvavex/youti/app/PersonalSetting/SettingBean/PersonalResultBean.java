package com.pelvavex.youti.app.PersonalSetting.SettingBean;

/**
 * A head-picture reply: result is the raw JSON, position the preset picture number, -1 for an uploaded one.
 */
public class PersonalResultBean {

    private String result;
    private int position;

    public PersonalResultBean(String result, int position) {
        this.result = result;
        this.position = position;
    }

    public String getResult() {
        return result;
    }

    public int getPosition() {
        return position;
    }
}
