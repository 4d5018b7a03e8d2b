package com.pelvavex.youti.app.utils;

import android.content.Context;

import com.pelvavex.commonsdk.utils.UserInfoUtil;

import java.util.Collections;

/**
 * Signs a question-bank form by the one field it is given access to: the session id the form
 * carries (php_new_123sid), as Sign_Tool does.
 */
public class SignCommonUtil {

    public String getSign(Context context) {
        return new Sign_Tool().getSign(Collections.singletonList(UserInfoUtil.getSid()));
    }
}
