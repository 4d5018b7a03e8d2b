/*
 * Pairs one ExtractPriceResultBean with an is_win string and an int num. num is declared after its
 * accessors and reads 0 until set.
 */
package com.pelvavex.youti.app.bean;

public class ExtractPriceResultInfo {
    private ExtractPriceResultBean data;
    /**
     * A string, unlike num, so compare it as text; null when never set.
     */
    private String is_win;

    public ExtractPriceResultBean getData() {
        return data;
    }

    public void setData(ExtractPriceResultBean data) {
        this.data = data;
    }

    public String getIs_win() {
        return is_win;
    }

    public void setIs_win(String is_win) {
        this.is_win = is_win;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    private int num;

}
