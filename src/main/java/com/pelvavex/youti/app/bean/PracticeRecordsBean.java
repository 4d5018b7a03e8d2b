package com.pelvavex.youti.app.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PracticeRecordsBean {

    private String flag;
    @SerializedName("data")
    private PracticeRecordsDataBean practiceRecordsDataBean;

    public String getFlag() {
        return flag;
    }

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
