/*
 * Callback contract that delivers an OrderBean result, or reports that the request failed.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.OrderBean;

public interface CourseOrderIF {
    void setCourseOrderData(OrderBean courseOrderBean);

    void requestError();
}
