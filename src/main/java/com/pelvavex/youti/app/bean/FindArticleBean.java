/*
 * Wraps a flag string and a list of FindArticleDataBean entries. The setter keeps the caller's
 * list reference rather than a copy.
 */
package com.pelvavex.youti.app.bean;

import java.util.List;

public class FindArticleBean {

    private String flag;
    private List<FindArticleDataBean> data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public List<FindArticleDataBean> getData() {
        return data;
    }

    public void setData(List<FindArticleDataBean> data) {
        this.data = data;
    }

    /**
     * flag is quoted while the list uses its own toString, so an empty list prints as [] and a
     * null list as null.
     */
    @Override
    public String toString() {
        return "FindArticleBean{" +
                "flag='" + flag + '\'' +
                ", data=" + data +
                '}';
    }
}
