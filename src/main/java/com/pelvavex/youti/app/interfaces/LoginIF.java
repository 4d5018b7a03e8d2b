/*
 * Callback pair: setLoginData receives a LoginBean, requestError is the other outcome.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.LoginBean;

/**
 * 登录回调接口
 *
 *
 */
public interface LoginIF {
    void setLoginData(LoginBean loginBean);

    void requestError();
}
