/*
 * Callback contract that delivers an AliPayCourseBean result, or reports that the request failed.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.AliPayCourseBean;

public interface AliPayCourseIF {
    void setAliPayData(AliPayCourseBean aliPayCourseBean);

    void requestError();
}
