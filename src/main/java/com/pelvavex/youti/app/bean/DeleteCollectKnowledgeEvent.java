/*
 * Event object carrying a num string and a pid_id string, both set by the constructor. Setters may
 * replace either later, and no value is validated or rejected.
 */
package com.pelvavex.youti.app.bean;

public class DeleteCollectKnowledgeEvent {
    private String num;
    private String pid_id;

    public DeleteCollectKnowledgeEvent(String num, String pid_id) {
        this.num = num;
        this.pid_id = pid_id;
    }

    public String getPid_id() {
        return pid_id;
    }

    public void setPid_id(String pid_id) {
        this.pid_id = pid_id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
