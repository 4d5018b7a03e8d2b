/*
 * Callback pair: one method receives the AliPayBean result, the other is requestError.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.AliPayBean;

/**
 * 支付宝支付接口
 *
 *
 */
public interface AliPayIF {
    void setAliPayData(AliPayBean aliPayBean);

    void requestError();
}
