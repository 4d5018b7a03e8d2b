package com.pelvavex.youti.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * practiceRecords reply: one page of answer records under data (key inferred: the getter name
 * gives none, the envelope puts the payload under data).
 */
public class PracticeRecordsBean {

    @SerializedName("data")
    private PracticeRecordsDataBean practiceRecordsDataBean;

    public PracticeRecordsDataBean getPracticeRecordsDataBean() {
        return practiceRecordsDataBean;
    }

    public static class PracticeRecordsDataBean {

        private int total;
        private List<DataOfPrecticeRecordsDataBean> data;

        public int getTotal() {
            return total;
        }

        public List<DataOfPrecticeRecordsDataBean> getData() {
            return data;
        }
    }
}
