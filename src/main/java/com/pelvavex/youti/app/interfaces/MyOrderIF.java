/*
 * Result callback taking MyOrderBean, with three other paths: requestError, plus nodata and
 * errorFlag, which carry messages.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.MyOrderBean;

/**
 * 我的订单的回调接口
 *
 *
 */
public interface MyOrderIF {
    void setMyOrderData(MyOrderBean myOrderBean);

    void requestError();

    void nodata(String msg);

    void errorFlag(String errorMsg);
}
