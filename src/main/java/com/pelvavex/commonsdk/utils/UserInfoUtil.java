/*
 * Wraps AccountUtil for the logged-in user's profile and session and keeps a few extra values in
 * SharedPreferences. Login and logout first update AccountUtil and then notify the Plugin
 * singleton, so plugins see the new state. The exam-type JSON is stored under a key that ends with
 * the current user name. Each account therefore keeps its own selection, and nothing is saved or
 * read when no user name is set.
 */
package com.pelvavex.commonsdk.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.pelvavex.commonsdk.core.Plugin;
import com.pelvavex.itc_wx.core.account.AccountUtil;

public class UserInfoUtil {

    public static void setHeadpos(int headpos) {
        // Stored in the separate preference file userInfo, not in AccountUtil, so logOut here does
        // not clear it.
        SPUtils.getInstance("userInfo").put("headpos", headpos);
    }

    public static int getHeadpos() {
        return SPUtils.getInstance("userInfo").getInt("headpos");
    }

    /**
     * 保存用户的sid
     */
    public static void setSid(String sid) {
        AccountUtil.setSid(sid);
    }

    /**
     * 获取用户的sid
     */
    public static String getSid() {
        return AccountUtil.getSid();
    }

    /**
     * 获取用户的用户名
     */
    public static String getUserName() {
        return AccountUtil.getUserName();
    }

    /**
     * 保存用户的昵称
     */
    public static void setNickName(String nickName) {
        AccountUtil.setNickName(nickName);
    }
    /**
     * 获取用户的昵称
     */
    public static String getNickName() {
        return AccountUtil.getNickName();
    }

    /**
     * 获取用户的邮箱
     */
    public static String getEmail() {
        return AccountUtil.getEmail();
    }

    /**
     * 获取用户的用户头像
     */
    public static String getImg() {
        return AccountUtil.getImg();
    }
    /**
     * 保存用户的用户头像
     */
    public static void setImg(String img) {
        AccountUtil.setImg(img);
    }

    /**
     * 获取用户的ID
     */
    public static String getUserId() {
        return AccountUtil.getUserId();
    }

    /**
     * 判断用户是否已经登录
     */
    public static boolean isLogin() {
        return AccountUtil.isLogin();
    }

    /**
     * 退出登录
     */
    public static void logOut() {
        AccountUtil.logout();
        Plugin.getInstance().onLogOut();
    }

    /**
     * 登录
     */
    public static void logIn(String userName, String userId,String nickname,String email,String is_img) {
        // AccountUtil.login takes the user id last, so the arguments are reordered here. Mixing up
        // the order would store the id as the image.
        AccountUtil.login(userName, nickname, email, is_img, userId);
        Plugin.getInstance().onLogin();
    }

    static void setCType(String ctype) {
        // Empty values are ignored, so this method never clears a stored type.
        if (TextUtils.isEmpty(ctype)) return;
        if(TextUtils.isEmpty(UserInfoUtil.getUserName()))return;
        // The key is KEY_EXAM_TYPE, an underscore, then the user name. For example, user "u1"
        // writes key_exam_type_u1.
        SPStaticUtils.put(ExamTypeHelper.KEY_EXAM_TYPE + "_" + UserInfoUtil.getUserName(), ctype);
    }

    static String getCType() {
        // With no user name this returns an empty string, which ExamTypeHelper.initExamType parses
        // to no selection.
        if(TextUtils.isEmpty(UserInfoUtil.getUserName()))return "";
        return SPStaticUtils.getString(ExamTypeHelper.KEY_EXAM_TYPE + "_" + UserInfoUtil.getUserName());
    }
}
