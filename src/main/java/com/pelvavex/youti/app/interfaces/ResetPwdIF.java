/*
 * Callback pair whose result arrives as an SmsBean, the type also used by SmsIF.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.SmsBean;

/**
 * 重置密码的回调接口
 *
 *
 */
public interface ResetPwdIF {
    void setResetPwd(SmsBean smsBean);

    void requestError();
}
