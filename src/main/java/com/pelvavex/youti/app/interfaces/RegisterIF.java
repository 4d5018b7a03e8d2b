/*
 * Callback pair: setRegisterData receives a RegisterBean, requestError is the other outcome.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.RegisterBean;

/**
 * 注册的回调接口
 *
 *
 */
public interface RegisterIF {
    void setRegisterData(RegisterBean registerBean);

    void requestError();
}
