/*
 * Callback pair: setPracticRecordsBean receives a PracticeRecordsBean, requestError is the other
 * outcome.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.PracticeRecordsBean;

/**
 * 练习记录的回调
 */
public interface PracticeRecordsIF {
    void setPracticRecordsBean(PracticeRecordsBean bean);

    void requestError();
}
