/*
 * Callback pair: setOrderDetailData receives an OrderDetailBean, requestError is the other
 * outcome.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.OrderDetailBean;

/**
 * 获取我的课程订单详情的回调接口
 */

public interface OrderDetailIF {
    void setOrderDetailData(OrderDetailBean orderDetailBean);

    void requestError();
}
