/*
 * Reply envelope for an error-knowledge list: a flag and a message beside a DataOutSpecialBean
 * payload.
 */
package com.pelvavex.youti.app.bean;

public class ErrorKnowledgeListBean {

    private String flag;
    private String msg;
    private DataOutSpecialBean data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * msg can be set but has no getter here, so callers cannot read it back through this class.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataOutSpecialBean getData() {
        return data;
    }

    public void setData(DataOutSpecialBean data) {
        this.data = data;
    }
}
