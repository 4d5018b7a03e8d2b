/*
 * Row object for one answer attempt, keyed by a nullable Long id. It holds the user phone, answer
 * and paper ids, parameters, status, completion, paper type, start time, commit state and elapsed
 * time, all as Strings. It can be built empty, which keeps the usetime default, or filled in one
 * call with all eleven values.
 */
package com.pelvavex.youti.app.bean;

/**
 * 我的答题表实体类
 */
public class TableOfMyAnswerBean {

    private Long id;//数据库中的id
    private String phone;//用户手机号
    private String answer_id;//答题id
    private String exampaper_id;//试卷id
    private String parameters;//参数
    private String status;//状态
    private String completion;//完成状态
    /**
     * Paper type is a String here but an int in TableOfExampaperData, so moving it between the two
     * needs Integer.parseInt or String.valueOf.
     */
    private String paper_type;//试卷类型
    private String starttime;//开始时间
    private String commit_complete;//提交完成状态
    /**
     * This default applies only with the no-argument constructor; the full constructor assigns
     * whatever it is given, so passing null there replaces 00:00 with null.
     */
    private String usetime = "00:00";//使用时间
    public TableOfMyAnswerBean() {
    }



    /**
     * The ten parameters after id are all Strings in a fixed order, so swapping two of them
     * compiles without warning; match the field order above when calling it.
     */
    public TableOfMyAnswerBean(Long id, String phone, String answer_id,
                               String exampaper_id, String parameters, String status,
                               String completion, String paper_type, String starttime,
                               String commit_complete, String usetime) {
        this.id = id;
        this.phone = phone;
        this.answer_id = answer_id;
        this.exampaper_id = exampaper_id;
        this.parameters = parameters;
        this.status = status;
        this.completion = completion;
        this.paper_type = paper_type;
        this.starttime = starttime;
        this.commit_complete = commit_complete;
        this.usetime = usetime;
    }



    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }

    public String getExampaper_id() {
        return exampaper_id;
    }

    public void setExampaper_id(String exampaper_id) {
        this.exampaper_id = exampaper_id;
    }

    public String getParameters() {
        return parameters;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCompletion() {
        return completion;
    }

    public void setCompletion(String completion) {
        this.completion = completion;
    }

    public String getPaper_type() {
        return paper_type;
    }

    public void setPaper_type(String paper_type) {
        this.paper_type = paper_type;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getCommit_complete() {
        return commit_complete;
    }

    public void setCommit_complete(String commit_complete) {
        this.commit_complete = commit_complete;
    }

    public String getUsetime() {
        return usetime;
    }

    public void setUsetime(String usetime) {
        this.usetime = usetime;
    }
}
