/*
 * Two handlers, setSmsData and setValidateSmsData, both take an SmsBean; requestError is the
 * third.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.SmsBean;

/**
 * 短信的回调接口
 *
 *
 */
public interface SmsIF {
    void setSmsData(SmsBean smsBean);

    void setValidateSmsData(SmsBean smsBean);

    void requestError();
}
