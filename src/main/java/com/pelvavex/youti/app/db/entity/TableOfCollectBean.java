package com.pelvavex.youti.app.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 *
 *收藏表
 */
@Entity
public class TableOfCollectBean {
    @Id
    private long exampaper_id;
    private String questionid;
    private boolean collection_state;
    private boolean submit_state;
    @Generated(hash = 945818150)
    public TableOfCollectBean(long exampaper_id, String questionid,
            boolean collection_state, boolean submit_state) {
        this.exampaper_id = exampaper_id;
        this.questionid = questionid;
        this.collection_state = collection_state;
        this.submit_state = submit_state;
    }
    @Generated(hash = 2039113087)
    public TableOfCollectBean() {
    }
    public long getExampaper_id() {
        return exampaper_id;
    }
    public void setExampaper_id(long exampaper_id) {
        this.exampaper_id = exampaper_id;
    }
    public String getQuestionid() {
        return questionid;
    }
    public void setQuestionid(String questionid) {
        this.questionid = questionid;
    }
    public boolean getCollection_state() {
        return collection_state;
    }
    public void setCollection_state(boolean collection_state) {
        this.collection_state = collection_state;
    }
    public boolean getSubmit_state() {
        return submit_state;
    }
    public void setSubmit_state(boolean submit_state) {
        this.submit_state = submit_state;
    }

}
