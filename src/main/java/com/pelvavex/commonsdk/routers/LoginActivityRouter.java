/*
 * Opens the login screen at the ARouter path /yt_app/login with no extras.
 */
package com.pelvavex.commonsdk.routers;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 登录
 **/
public class LoginActivityRouter {

    public static void actionStart() {
        ARouter.getInstance().build("/yt_app/login")
                .navigation();
    }
}
