/*
 * Wraps a two-level map from string keys to maps of string values. The map is exposed as the live
 * HashMap and printed through HashMap's own toString.
 */
package com.pelvavex.youti.app.bean;

import java.util.HashMap;

/**
 * 用户权限实体类
 */
public class UserInfoBean {

    private HashMap<String,HashMap<String,String>> power;

    public HashMap<String,HashMap<String,String>> getPower() {
        return power;
    }

    public void setPower(HashMap<String,HashMap<String,String>> power) {
        this.power = power;
    }

    @Override
    public String toString() {
        return "UserInfoBean{" +
                "power=" + power +
                '}';
    }
}
