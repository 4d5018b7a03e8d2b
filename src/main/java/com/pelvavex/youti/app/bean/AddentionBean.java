/*
 * Envelope with the same flag, infos and data shape as BaseBean, but with data fixed to a list of
 * AddentionDataBean items. It is marked Serializable so an instance can be written with Java
 * serialization, as in Intent or Bundle extras.
 */
package com.pelvavex.youti.app.bean;

import java.io.Serializable;
import java.util.List;

public class AddentionBean implements Serializable {

    /**
     * flag :
     * infos :
     * data : []
     */

    private String flag;
    private String infos;
    /**
     * Java serialization writes the list contents along with the envelope. For an instance to
     * serialize, every AddentionDataBean in this list must be Serializable too.
     */
    private List<AddentionDataBean> data;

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

    public List<AddentionDataBean> getData() {
        return data;
    }

    public void setData(List<AddentionDataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AddentionBean{" +
                "flag='" + flag + '\'' +
                ", infos='" + infos + '\'' +
                ", data=" + data +
                '}';
    }
}
