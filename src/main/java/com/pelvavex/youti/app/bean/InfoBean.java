/*
 * Holds a set of answering statistics as strings, plus a column field. Every value is stored and
 * returned unparsed, so callers convert text to numbers themselves.
 */
package com.pelvavex.youti.app.bean;

public class InfoBean {
    private String total;//答题总数
    /**
     * right, q_percent and average are text, so any percent sign or decimal form passes through
     * unchanged. They must be parsed before any arithmetic.
     */
    private String right;//正确率
    private String commit_time;//最后一次 提交
    private String times;//答题次数
    private String paper_type;//答题
    private String q_percent;//超越全国网校学员
    private String average;//全站平均
    /**
     * column has a getter but no setter, and no method in the class assigns it. It stays null
     * unless filled by reflection, and it is also left out of toString.
     */
    private String column;

    public String getColumn() {
        return column;
    }

    public String getQ_percent() {
        return q_percent;
    }

    public void setQ_percent(String q_percent) {
        this.q_percent = q_percent;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public String getCommit_time() {
        return commit_time;
    }

    public void setCommit_time(String commit_time) {
        this.commit_time = commit_time;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getPaper_type() {
        return paper_type;
    }

    public void setPaper_type(String paper_type) {
        this.paper_type = paper_type;
    }

    /**
     * Seven of the eight fields appear, each wrapped in single quotes. A null field therefore
     * prints as 'null', which looks the same as the four-letter string "null".
     */
    @Override
    public String toString() {
        return "InfoBean{" +
                "total='" + total + '\'' +
                ", right='" + right + '\'' +
                ", commit_time='" + commit_time + '\'' +
                ", times='" + times + '\'' +
                ", paper_type='" + paper_type + '\'' +
                ", q_percent='" + q_percent + '\'' +
                ", average='" + average + '\'' +
                '}';
    }
}
