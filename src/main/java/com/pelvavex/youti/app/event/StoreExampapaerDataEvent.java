/*
 * Carries one string of stored favourites data, set once in the constructor and readable only
 * through its getter.
 */
package com.pelvavex.youti.app.event;

/**
 * 这个类用来存放每个模块储存的收藏夹的数据
 *
 */
public class StoreExampapaerDataEvent {

    private String dailyPracticeBean;//每日一练收藏的数据

    public StoreExampapaerDataEvent(String dailyPracticeBean){
        this.dailyPracticeBean = dailyPracticeBean;
    }

    public String getDailyPracticeBean() {
        return dailyPracticeBean;
    }
}
