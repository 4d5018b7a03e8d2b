/*
 * Read-only holder for a login check reply: user fields plus a nested map under powr.
 */
package com.pelvavex.youti.app.bean;

import java.util.HashMap;

/**
 * powr: {"2": {examId: VIP expiry}, "3": {examId: student expiry}}.
 */
public class ValidateLoginDataBean {

    private String phone;
    private String userid;
    private String nickname;
    private String is_img;
    /**
     * A lookup such as getPowr().get("2").get(examId) gives null at either level when a key is
     * absent, so callers must check both levels.
     */
    private HashMap<String, HashMap<String, String>> powr;

    public String getPhone() {
        return phone;
    }

    public String getUserid() {
        return userid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIs_img() {
        return is_img;
    }

    public HashMap<String, HashMap<String, String>> getPowr() {
        return powr;
    }
}
