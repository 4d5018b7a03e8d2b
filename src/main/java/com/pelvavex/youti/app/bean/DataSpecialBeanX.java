/*
 * Pairs three summary strings, total, usernum and vip, with a list of DataSpecialBean entries,
 * giving the data list of DataOutSpecialBean plus these counters.
 */
package com.pelvavex.youti.app.bean;

import java.util.List;

public class DataSpecialBeanX {
    /**
     * total : 0
     * usernum : 0
     * vip : 0
     * data : [{"q_percent":0,"total":"202","right":0,"bodyid":"4","bodyname":"基础题","q_list":[]},{"q_percent":0,"total":"6","right":0,"bodyid":"1","bodyname":"申论","q_list":[]},{"q_percent":0,"total":"46","right":0,"bodyid":"2","bodyname":"行测","q_list":[]},{"q_percent":0,"total":"1","right":0,"bodyid":"3","bodyname":"面试","q_list":[]},{"q_percent":0,"total":"9","right":0,"bodyid":"5","bodyname":"国考真题","q_list":[]}]
     */

    private String total;
    /**
     * All three counters are strings, "0" in the sample, so callers parse them before arithmetic.
     */
    private String usernum;
    private String vip;
    private List<DataSpecialBean> data;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getUsernum() {
        return usernum;
    }

    public void setUsernum(String usernum) {
        this.usernum = usernum;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    /**
     * Returns the stored list; in the sample every entry's q_list is empty, so callers must handle
     * an empty question list.
     */
    public List<DataSpecialBean> getData() {
        return data;
    }

    public void setData(List<DataSpecialBean> data) {
        this.data = data;
    }
}
