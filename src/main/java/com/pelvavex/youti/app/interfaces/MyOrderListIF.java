/*
 * Callback pair: setMyOrderListData receives a MyOrderListBean, requestError is the other outcome.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.MyOrderListBean;

/**
 * 获取我的订单列表的回调接口
 *
 *
 */
public interface MyOrderListIF {
    void setMyOrderListData(MyOrderListBean myOrderListBean);

    void requestError();
}
