/*
 * Callback pair whose result arrives as an SmsBean, the type also used by SmsIF.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.SmsBean;

/**
 * 修改密码的回调接口
 *
 *
 */
public interface ModifyPwdIF {
    void setModifyPwdData(SmsBean modifyPwdBean);

    void requestError();
}
