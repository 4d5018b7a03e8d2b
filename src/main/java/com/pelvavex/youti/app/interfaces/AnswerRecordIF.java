/*
 * Callback taking a RefreshSubjectBean as answer-record data, with requestError as the other
 * outcome.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.RefreshSubjectBean;

/**
 * 答题记录的回调接口
 *
 *
 */
public interface AnswerRecordIF {
    void setAnswerRecordData(RefreshSubjectBean answerRecordBean);

    void requestError();
}
