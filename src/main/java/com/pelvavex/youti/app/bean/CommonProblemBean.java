/*
 * Pairs a flag string with a list of CommonProblemDataBean entries; values are stored and returned
 * as given, and toString quotes the flag but not the list.
 */
package com.pelvavex.youti.app.bean;

import java.util.List;

public class CommonProblemBean {
    private String flag;
    private List<CommonProblemDataBean> data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public List<CommonProblemDataBean> getData() {
        return data;
    }

    public void setData(List<CommonProblemDataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CommonProblemBean{" +
                "flag='" + flag + '\'' +
                ", data=" + data +
                '}';
    }
}
