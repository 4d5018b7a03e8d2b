/*
 * Callback contract that receives a BaseBean result, or separately reports an error or no network.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.base.BaseBean;

public interface BaseResultIF {
    void setResultData(BaseBean baseBean);

    void onError();

    void noNetWork();
}
