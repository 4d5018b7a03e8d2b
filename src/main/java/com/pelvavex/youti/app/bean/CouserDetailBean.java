/*
 * Envelope for a detail response: flag, infos and one CouserDetailDataBean. toString prints all
 * three. The sample shows flag as "1" next to a success message, and since flag is a String it
 * must be compared with equals, not ==.
 */
package com.pelvavex.youti.app.bean;

public class CouserDetailBean {


    /**
     * flag : 1
     * infos : 信息获取成功
     * data : {}
     */

    private String flag;
    private String infos;
    /**
     * A single object, not a list; null when the response carried no data.
     */
    private CouserDetailDataBean data;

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

    public CouserDetailDataBean getData() {
        return data;
    }

    public void setData(CouserDetailDataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CouserDetailBean{" +
                "flag='" + flag + '\'' +
                ", infos='" + infos + '\'' +
                ", data=" + data +
                '}';
    }


}
