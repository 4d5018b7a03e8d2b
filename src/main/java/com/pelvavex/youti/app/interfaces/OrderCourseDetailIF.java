/*
 * Callback contract for one request: it delivers an OrderCourseDetailsBean, or reports a network
 * failure, another failure, or a text message by separate methods.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.OrderCourseDetailsBean;

public interface OrderCourseDetailIF {
    void setOrderCouseDetailData(OrderCourseDetailsBean orderCourseDetailsBean);
    void requestErrorNet();

    void requestError();

    void message(String msg);
}
