/*
 * Declares setAnswerRecordData like AnswerRecordIF, with the same RefreshSubjectBean parameter,
 * plus requestError.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.RefreshSubjectBean;

/**
 * 真题试卷详情的回调接口
 *
 *
 */
public interface ExamPaperInfoIF {
    void setAnswerRecordData(RefreshSubjectBean answerRecordBean);

    void requestError();
}
