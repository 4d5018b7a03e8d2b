/*
 * Callback pair: setOpenVipData receives an OpenVipBean, requestError is the other outcome.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.OpenVipBean;

/**
 * 开通vip接口
 *
 *
 */
public interface OpenVipIF {
    void setOpenVipData(OpenVipBean openVipBean);

    void requestError();
}
