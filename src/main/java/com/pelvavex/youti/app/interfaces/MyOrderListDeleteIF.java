/*
 * Callback pair: setMyOrderListDeleteData receives a MyOrderDeleteBean, requestError is the other
 * outcome.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.MyOrderDeleteBean;

/**
 * 我的课程删除订单的回调接口
 *
 *
 */
public interface MyOrderListDeleteIF {
    void setMyOrderListDeleteData(MyOrderDeleteBean myOrderDeleteBean);

    void requestError();
}
