/*
 * Holds a daily paper's testpaperid as an int, with a total and an rname kept as strings.
 */
package com.pelvavex.youti.app.bean;

public class RefreshsubjectDailypaperBean {

    /**
     * As an int it defaults to 0, so an unset id cannot be told apart from a real 0.
     */
    private int testpaperid;
    private String total;
    private String rname;

    public int getTestpaperid() {
        return testpaperid;
    }

    public void setTestpaperid(int testpaperid) {
        this.testpaperid = testpaperid;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getRname() {
        return rname;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    /**
     * testpaperid prints unquoted as a number, while total and rname are quoted. A null string
     * shows as 'null'.
     */
    @Override
    public String toString() {
        return "RefreshsubjectDailypaperBean{" +
                "testpaperid=" + testpaperid +
                ", total='" + total + '\'' +
                ", rname='" + rname + '\'' +
                '}';
    }
}
