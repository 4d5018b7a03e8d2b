package com.pelvavex.itc_wx.core.account;

import com.blankj.utilcode.util.SPUtils;

/**
 * The signed-in account, the session id and the current exam id (ctype), kept in the preference
 * file "account". Logging out forgets the user; the session id and the exam stay with the app.
 */
public class AccountUtil {

    private static final String SID = "sid";
    private static final String USER_NAME = "user_name";
    private static final String NICK_NAME = "nick_name";
    private static final String EMAIL = "email";
    private static final String IMG = "img";
    private static final String USER_ID = "user_id";
    private static final String IS_LOGIN = "is_login";
    private static final String CTYPE = "ctype";

    private static SPUtils sp() {
        return SPUtils.getInstance("account");
    }

    public static void login(String userName, String nickName, String email, String img, String userId) {
        sp().put(USER_NAME, userName);
        sp().put(NICK_NAME, nickName);
        sp().put(EMAIL, email);
        sp().put(IMG, img);
        sp().put(USER_ID, userId);
        sp().put(IS_LOGIN, true);
    }

    public static void logout() {
        for (String key : new String[]{USER_NAME, NICK_NAME, EMAIL, IMG, USER_ID, IS_LOGIN}) {
            sp().remove(key);
        }
    }

    public static boolean isLogin() {
        return sp().getBoolean(IS_LOGIN);
    }

    public static void setSid(String sid) {
        sp().put(SID, sid);
    }

    public static String getSid() {
        return sp().getString(SID);
    }

    public static String getUserName() {
        return sp().getString(USER_NAME);
    }

    public static void setNickName(String nickName) {
        sp().put(NICK_NAME, nickName);
    }

    public static String getNickName() {
        return sp().getString(NICK_NAME);
    }

    public static String getEmail() {
        return sp().getString(EMAIL);
    }

    public static void setImg(String img) {
        sp().put(IMG, img);
    }

    public static String getImg() {
        return sp().getString(IMG);
    }

    public static String getUserId() {
        return sp().getString(USER_ID);
    }

    public static void setCtype(String ctype) {
        sp().put(CTYPE, ctype);
    }

    /** The current exam id; 1008 until one is chosen, as the app's own defaults have it. */
    public static String getCtype() {
        return sp().getString(CTYPE, "1008");
    }
}
