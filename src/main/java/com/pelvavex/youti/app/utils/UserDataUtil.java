/*
 * Stores the signed-in user's fields in SpUtil, each under a fixed key. Missing string values read
 * back as "" and missing flags read back as false. Every getter casts SpUtil's value to the type
 * of its default, so a key must always be written with that same type. saveUserData replaces the
 * login fields as a group, and clearUserData removes a subset of them. Keys outside that group,
 * such as sid, userName, email, password, isRemember and studentId, are kept until their own
 * setters overwrite them.
 */
package com.pelvavex.youti.app.utils;

import android.content.Context;

/**
 * 用户信息
 */

public class UserDataUtil {


    //获取SpUtil的sid
    public static String getSid(Context context) {
        String sid = (String) SpUtil.get(context, "sid", "");
        return sid;
    }

    //设置SpUtil的sid
    public static void setSid(Context context, String sid) {
        SpUtil.put(context, "sid", sid);
    }


    //获取SpUtil的isLogin
    public static boolean getIsLogin(Context context) {
        // The stored Boolean is unboxed here, and the default false covers a key that was never
        // saved.
        boolean isLogin = (boolean) SpUtil.get(context, "isLogin", false);
        return isLogin;
    }

    //设置SpUtil的isLogin
    public static void setIsLogin(Context context, boolean isLogin) {
        SpUtil.put(context, "isLogin", isLogin);
    }

    //获取SpUtil的userName
    public static String getUserName(Context context) {
        // Returns "" when no user name has been stored.
        String nickname = (String) SpUtil.get(context, "userName", "");
        return nickname;
    }

    //设置SpUtil的userName
    public static void setUserName(Context context, String userName) {
        SpUtil.put(context, "userName", userName);
    }

    //获取SpUtil的phone
    public static String getPhone(Context context) {
        String phone = (String) SpUtil.get(context, "phone", "");
        return phone;
    }

    //设置SpUtil的phone
    public static void setPhone(Context context, String phone) {
        SpUtil.put(context, "phone", phone);
    }

    //获取SpUtil的email
    public static String getEmail(Context context) {
        String email = (String) SpUtil.get(context, "email", "");
        return email;
    }

    //设置SpUtil的email
    public static void setEmail(Context context, String email) {
        SpUtil.put(context, "email", email);
    }

    //设置SpUtil的userImg
    public static void setUserImg(Context context, String img) {
        SpUtil.put(context, "userImg", img);
    }

    //获取SpUtil的userImg
    public static String getUserImg(Context context) {
        String userImg = (String) SpUtil.get(context, "userImg", "");
        return userImg;
    }

    //设置SpUtil的password
    public static void setPassword(Context context, String password) {
        SpUtil.put(context, "password", password);
    }

    //获取SpUtil的password
    public static String getPassword(Context context) {
        String password = (String) SpUtil.get(context, "password", "");
        return password;
    }

    //设置SpUtil的isRemember
    public static void setIsRemember(Context context, boolean isRemember, String password) {
        // Only the flag is written under "isRemember".
        SpUtil.put(context, "isRemember", isRemember);
    }

    //获取SpUtil的isRemember
    public static boolean getIsRemember(Context context) {
        boolean isRemember = (boolean) SpUtil.get(context, "isRemember", false);
        return isRemember;
    }

    //设置SpUtil的userId
    public static void setUserId(Context context, String userId) {
        SpUtil.put(context, "userId", userId);
    }

    //获取SpUtil的userId
    public static String getUserId(Context context) {
        String userId = (String) SpUtil.get(context, "userId", "");
        return userId;
    }

    //设置SpUtil的studentId
    public static void setStudentId(Context context, String studentId) {
        SpUtil.put(context, "studentId", studentId);
    }

    //获取SpUtil的studentId
    public static String getStudentId(Context context) {
        String studentId = (String) SpUtil.get(context, "studentId", "");
        return studentId;
    }


    //设置SpUtil的isVip
    public static void setIsVip(Context context, String isVip) {
        // isVip is kept as a String, so a caller has to compare text rather than a boolean.
        SpUtil.put(context, "isVip", isVip);
    }

    //获取SpUtil的isVip
    public static String getIsVip(Context context) {
        String isVip = (String) SpUtil.get(context, "isVip", "");
        return isVip;
    }

    //设置SpUtil的isStudent
    public static void setIsStudent(Context context, String isStudent) {
        SpUtil.put(context, "isStudent", isStudent);
    }

    //获取SpUtil的isStudent
    public static String getIsStudent(Context context) {
        String isStudent = (String) SpUtil.get(context, "isStudent", "");
        return isStudent;
    }

    //SpUtil保存用户登录信息
    public static void saveUserData(Context context, boolean isLogin, String phone, String userimg, String userId, String isVip, String isStudent) {
        // Clearing first means a field dropped from a later save cannot survive from an earlier
        // login. phone is not removed there, but the next line overwrites it.
        clearUserData(context);
        SpUtil.put(context, "isLogin", isLogin);
        SpUtil.put(context, "phone", phone);
        SpUtil.put(context, "userImg", userimg);
        SpUtil.put(context, "userId", userId);
        SpUtil.put(context, "isVip", isVip);
        SpUtil.put(context, "isStudent", isStudent);
    }

    //SpUtil清除用户登录信息（未完全清除）
    public static void clearUserData(Context context) {
        // Only these five keys are removed, and phone is overwritten by saveUserData rather than
        // removed here.
        SpUtil.removeValueByKey(context,"isLogin");
        SpUtil.removeValueByKey(context,"userImg");
        SpUtil.removeValueByKey(context,"userId");
        SpUtil.removeValueByKey(context,"isVip");
        SpUtil.removeValueByKey(context,"isStudent");
    }


}
