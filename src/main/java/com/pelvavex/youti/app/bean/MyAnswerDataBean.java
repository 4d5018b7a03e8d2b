/*
 * Pairs a DataBean with an answer string for it. Both start null, and nothing links or checks
 * them.
 */
package com.pelvavex.youti.app.bean;

public class MyAnswerDataBean {
    private DataBean dataBean;
    private String myanswer;

    public DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public String getMyanswer() {
        return myanswer;
    }

    public void setMyanswer(String myanswer) {
        this.myanswer = myanswer;
    }
}
