/*
 * Wraps a response whose data is a list of PackageListItemBean entries, together with a String
 * flag and an infos message, all bound by field name. A response without a "data" key leaves
 * getData() returning null.
 */
package com.pelvavex.youti.app.bean;

import java.util.List;

public class PackageListBean {
    private String flag;
    private String infos;
    private List<PackageListItemBean> data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getInfos() {
        return infos;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }

    public List<PackageListItemBean> getData() {
        return data;
    }

    public void setData(List<PackageListItemBean> data) {
        this.data = data;
    }
}
