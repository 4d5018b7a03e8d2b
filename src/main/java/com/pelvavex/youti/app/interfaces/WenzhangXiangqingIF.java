/*
 * Callback contract that delivers a WenzhangXiangqingBean result, or reports that the request
 * failed.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.WenzhangXiangqingBean;

public interface WenzhangXiangqingIF {
    void setWenzhangxiangqingBean(WenzhangXiangqingBean beans);
    void requestError();
}
