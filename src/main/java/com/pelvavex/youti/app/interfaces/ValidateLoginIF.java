/*
 * Callback pair: setValidateLoginData receives a ValidateLoginBean, requestError is the other
 * outcome.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.ValidateLoginBean;

/**
 * 做题需要校验是否登陆的回调接口
 *
 *
 */
public interface ValidateLoginIF {
    void setValidateLoginData(ValidateLoginBean validateLoginBean);

    void requestError();
}
