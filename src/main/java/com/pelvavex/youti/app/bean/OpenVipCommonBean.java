/*
 * Holds a list of OpenVipDataBean entries, kept by reference with no copy or check.
 */
package com.pelvavex.youti.app.bean;

import java.util.List;

public class OpenVipCommonBean {
    private List<OpenVipDataBean> data;

    public List<OpenVipDataBean> getData() {
        return data;
    }

    public void setData(List<OpenVipDataBean> data) {
        this.data = data;
    }

    /**
     * A null list prints as data=null, while each element uses its own toString.
     */
    @Override
    public String toString() {
        return "OpenVipCommonBean{" +
                "data=" + data +
                '}';
    }
}
