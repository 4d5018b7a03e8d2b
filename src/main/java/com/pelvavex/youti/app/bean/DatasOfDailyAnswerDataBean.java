package com.pelvavex.youti.app.bean;

/**
 * One day of the answer chart: daytime is yyyy-MM-dd.
 */
public class DatasOfDailyAnswerDataBean {

    private String daytime;
    private String daynum;
    private String dayrenum;

    public String getDaytime() {
        return daytime;
    }

    public String getDaynum() {
        return daynum;
    }

    public String getDayrenum() {
        return dayrenum;
    }
}
