/*
 * Callback pair: setUseHelpData receives a CommonProblemBean, requestError is the other outcome.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.CommonProblemBean;

/**
 * 使用帮助的回调接口
 *
 *
 */
public interface UseHelpIF {
    void setUseHelpData(CommonProblemBean commonProblemBean);

    void requestError();
}
