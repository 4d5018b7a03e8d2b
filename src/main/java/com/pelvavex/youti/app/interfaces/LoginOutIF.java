/*
 * Callback pair: setLoginOutData receives a LoginOutBean, requestError is the other outcome.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.LoginOutBean;

/**
 * 退出登录的回调接口
 *
 *
 */
public interface LoginOutIF {
    void setLoginOutData(LoginOutBean loginOutBean);

    void requestError();
}
