/*
 * Holds a list of ExtractPriceInfoBean entries together with two int values and one text value.
 * The ints read 0 when never set.
 */
package com.pelvavex.youti.app.bean;

import java.util.ArrayList;

public class ExtractPriceBean {
    /**
     * Typed as ArrayList, so setList accepts only ArrayList instances, and getList returns null
     * until a list is set.
     */
    private ArrayList<ExtractPriceInfoBean> list;
    private int num;
    private String coin_count_text;
    /**
     * An int rather than a boolean, so callers compare it against numeric codes. It reads 0 when
     * unset, which looks the same as an explicit 0.
     */
    private int is_empty;

    public ArrayList<ExtractPriceInfoBean> getList() {
        return list;
    }

    public void setList(ArrayList<ExtractPriceInfoBean> list) {
        this.list = list;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getCoin_count_text() {
        return coin_count_text;
    }

    public void setCoin_count_text(String coin_count_text) {
        this.coin_count_text = coin_count_text;
    }

    public int getIs_empty() {
        return is_empty;
    }

    public void setIs_empty(int is_empty) {
        this.is_empty = is_empty;
    }


}
