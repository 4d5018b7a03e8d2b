/*
 * Callback pair: setExamPaperAdData receives a FindAdBean, the same type used by FindAdIF.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.FindAdBean;

/**
 * 试卷界面banner广告
 *
 *
 */
public interface ExamPaperAdIF {
    void setExamPaperAdData(FindAdBean findAdBean);

    void requestError();
}
