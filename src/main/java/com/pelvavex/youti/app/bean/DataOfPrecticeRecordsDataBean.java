/*
 * Holds one practice record: ids for the answer and the paper, a paper type, status, end time and
 * date time, a rate, a count pair, a name, vip and member flags, a difficulty, paper info, and
 * exampaper_protnum and exampaper_protname. Every value, counts and percentages included, is a
 * string stored and returned as given. The two sample comments above show different kinds of text
 * in the same fields, so the field types, not the samples, are the guide.
 */
package com.pelvavex.youti.app.bean;

/**
 * "status": "完成做题",
 * "endtime": "听力整理 ",
 * "rate ": "6",
 * "datetime": "4",
 * "qtotal": "0/20",
 * "name": "c57f",
 * "isvip": "1",
 * "ismember": "1",
 * "difficulty": "0%",
 * "paperinfo": "0",
 * "exampaper_protnum": "s__9j8n_012118",
 * "exampaper_protname": "没有试卷名字"
 */
public class DataOfPrecticeRecordsDataBean {

    /**
     * testanswerid : c505b8e49209bcf9a64b57
     * paper_type : 1
     * testpaperid : 09150006
     * status : 完成做题
     * endtime : 整卷
     * rate : 1
     * datetime : 1
     * qtotal : 0/20
     * name : ttt
     * isvip : 1
     * ismember : 1
     * difficulty : 0%
     * paperinfo : 0
     * exampaper_protnum : 0
     * exampaper_protname : 0
     */

    private String testanswerid;
    /**
     * paper_type is text, "1" in the sample, and is compared as a string.
     */
    private String paper_type;
    private String testpaperid;
    private String status;
    private String endtime;
    private String rate;
    private String datetime;
    /**
     * qtotal packs two numbers into one string such as "0/20"; a caller splits on the slash to get
     * 0 and 20.
     */
    private String qtotal;
    private String name;
    /**
     * isvip and ismember are "1" in both samples and stay text; compare them with string equality
     * rather than parsing.
     */
    private String isvip;
    private String ismember;
    /**
     * difficulty includes the percent sign, as in "0%", so the sign must be removed before
     * Integer.parseInt.
     */
    private String difficulty;
    /**
     * paperinfo is a plain string here, unlike the PaperInfoBean object that DailyPracticeBean
     * keeps under the same key.
     */
    private String paperinfo;
    private String exampaper_protnum;
    private String exampaper_protname;

    /**
     * The accessors below read and write the fields directly with no checks.
     */
    public String getTestanswerid() {
        return testanswerid;
    }

    public void setTestanswerid(String testanswerid) {
        this.testanswerid = testanswerid;
    }

    public String getPaper_type() {
        return paper_type;
    }

    public void setPaper_type(String paper_type) {
        this.paper_type = paper_type;
    }

    public String getTestpaperid() {
        return testpaperid;
    }

    public void setTestpaperid(String testpaperid) {
        this.testpaperid = testpaperid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    /**
     * Returns qtotal unchanged, slash included.
     */
    public String getQtotal() {
        return qtotal;
    }

    public void setQtotal(String qtotal) {
        this.qtotal = qtotal;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    /**
     * Returns the raw percentage text, sign included.
     */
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

    public String getExampaper_protnum() {
        return exampaper_protnum;
    }

    public void setExampaper_protnum(String exampaper_protnum) {
        this.exampaper_protnum = exampaper_protnum;
    }

    public String getExampaper_protname() {
        return exampaper_protname;
    }

    public void setExampaper_protname(String exampaper_protname) {
        this.exampaper_protname = exampaper_protname;
    }

    /**
     * Prints all fifteen fields in declaration order, each quoted, so an empty field reads as ''
     * and a null one as 'null'.
     */
    @Override
    public String toString() {
        return "DataOfPrecticeRecordsDataBean{" +
                "testanswerid='" + testanswerid + '\'' +
                ", paper_type='" + paper_type + '\'' +
                ", testpaperid='" + testpaperid + '\'' +
                ", status='" + status + '\'' +
                ", endtime='" + endtime + '\'' +
                ", rate='" + rate + '\'' +
                ", datetime='" + datetime + '\'' +
                ", qtotal='" + qtotal + '\'' +
                ", name='" + name + '\'' +
                ", isvip='" + isvip + '\'' +
                ", ismember='" + ismember + '\'' +
                ", difficulty='" + difficulty + '\'' +
                ", paperinfo='" + paperinfo + '\'' +
                ", exampaper_protnum='" + exampaper_protnum + '\'' +
                ", exampaper_protname='" + exampaper_protname + '\'' +
                '}';
    }
}
