/*
 * Callback pair: setPaperData receives a PaperBean, requestError is the other outcome.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.PaperBean;

/**
 * 试卷详情的回调接口
 *
 *
 */
public interface PaperIF {
    void setPaperData(PaperBean paperBean);

    void requestError();
}
