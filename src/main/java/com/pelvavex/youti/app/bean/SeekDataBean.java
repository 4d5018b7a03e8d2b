/*
 * Flat holder for a single record with thirteen fields, with the same names and types as the
 * DataBean nested in SeekBean and SeekCommonDataBean. It is a top-level class, so it can be used
 * without either wrapper. Each getter returns its field and each setter overwrites it; nothing is
 * checked or converted.
 */
package com.pelvavex.youti.app.bean;

public class SeekDataBean {

    private String answer_id;
    private String status;
    private String answer_num;
    private String completion;
    /**
     * The paper id is text here, while SubmitDataBean carries exampaper_id as an int and
     * TableOfCollectBean as a long, so passing it between them needs a parse.
     */
    private String exampaper_id;
    private String exampaper_num;
    private String exampaper_name;
    /**
     * Both this and ismember are plain Strings, not booleans; which values count as true is not
     * defined in this class.
     */
    private String isvip;
    private String ismember;
    private String difficulty;
    private String paperinfo;
    /**
     * Reads 0 when unset, the only field here whose default is not null.
     */
    private int exampaper_protnum;
    private String exampaper_protname;

    public String getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAnswer_num() {
        return answer_num;
    }

    public void setAnswer_num(String answer_num) {
        this.answer_num = answer_num;
    }

    public String getCompletion() {
        return completion;
    }

    public void setCompletion(String completion) {
        this.completion = completion;
    }

    public String getExampaper_id() {
        return exampaper_id;
    }

    public void setExampaper_id(String exampaper_id) {
        this.exampaper_id = exampaper_id;
    }

    public String getExampaper_num() {
        return exampaper_num;
    }

    public void setExampaper_num(String exampaper_num) {
        this.exampaper_num = exampaper_num;
    }

    public String getExampaper_name() {
        return exampaper_name;
    }

    public void setExampaper_name(String exampaper_name) {
        this.exampaper_name = exampaper_name;
    }

    public String getIsvip() {
        return isvip;
    }

    public void setIsvip(String isvip) {
        this.isvip = isvip;
    }

    public String getIsmember() {
        return ismember;
    }

    public void setIsmember(String ismember) {
        this.ismember = ismember;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getPaperinfo() {
        return paperinfo;
    }

    public void setPaperinfo(String paperinfo) {
        this.paperinfo = paperinfo;
    }

    public int getExampaper_protnum() {
        return exampaper_protnum;
    }

    public void setExampaper_protnum(int exampaper_protnum) {
        this.exampaper_protnum = exampaper_protnum;
    }

    public String getExampaper_protname() {
        return exampaper_protname;
    }

    public void setExampaper_protname(String exampaper_protname) {
        this.exampaper_protname = exampaper_protname;
    }
}
