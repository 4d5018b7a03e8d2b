/*
 * Callback pair: setDailyAnswerData receives a DailyAnswerBean, requestError is the other outcome.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.DailyAnswerBean;

/**
 * 每日一练题的数据回调
 */
public interface DailyAnswerIF {
    void setDailyAnswerData(DailyAnswerBean dailyAnswerBean);

    void requestError();
}
