/*
 * Holds a flag, a msg and a DailyAnswerDataBean. That nested bean puts a max string beside a list
 * of DatasOfDailyAnswerDataBean entries, and every field is read-only.
 */
package com.pelvavex.youti.app.bean;

import java.util.List;

public class DailyAnswerBean {

    private String flag;
    private String msg;
    private DailyAnswerDataBean data;

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public DailyAnswerDataBean getData() {
        return data;
    }

    public static class DailyAnswerDataBean {

        private String max;
        private List<DatasOfDailyAnswerDataBean> data;

        public String getMax() {
            return max;
        }

        public List<DatasOfDailyAnswerDataBean> getData() {
            return data;
        }
    }
}
