/*
 * Wraps a flag string and a list of FindAdBeanData entries. The list reference is kept exactly as
 * passed in.
 */
package com.pelvavex.youti.app.bean;

import java.util.List;

public class FindAdBean {

    private String flag;
    private List<FindAdBeanData> data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public List<FindAdBeanData> getData() {
        return data;
    }

    public void setData(List<FindAdBeanData> data) {
        this.data = data;
    }

    /**
     * The list appears through its own toString, so null prints as null and each entry prints as
     * FindAdBeanData renders itself.
     */
    @Override
    public String toString() {
        return "FindAdBean{" +
                "flag='" + flag + '\'' +
                ", data=" + data +
                '}';
    }
}
