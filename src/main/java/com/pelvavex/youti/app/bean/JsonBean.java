/*
 * Province entry that sorts by the uppercase first letter of its name's pinyin. A few leading
 * characters are given fixed letters instead of the PinYinUtil result.
 */
package com.pelvavex.youti.app.bean;

import com.pelvavex.youti.app.utils.PinYinUtil;

public class JsonBean implements Comparable<JsonBean> {
    private String provice_id;
    private String provice_name;
    private String pinyin;

    public JsonBean() {

    }
    //拼音
    public String getPinyin() {
        String s;
        // A name starting with 长 or 重 always yields "C", and one starting with 厦 yields "X",
        // skipping PinYinUtil. A null provice_name throws NullPointerException, and an empty one
        // throws StringIndexOutOfBoundsException from substring(0,1).
        if (provice_name.substring(0,1).equals("长")||provice_name.substring(0,1).equals("重")){
            s = "C";
        }else if (provice_name.substring(0,1).equals("厦")){
            s = "X";
        }else {
            // Only this branch writes the pinyin field. The fixed-letter branches return their
            // letter without updating it.
            pinyin = PinYinUtil.getPinYin(provice_name).substring(0, 1).toUpperCase();
            s = pinyin;
        }
        return s;
    }

    public String getProvice_id() {
        return provice_id;
    }

    public void setProvice_id(String provice_id) {
        this.provice_id = provice_id;
    }

    public String getProvice_name() {
        return provice_name;
    }

    public void setProvice_name(String provice_name) {
        this.provice_name = provice_name;
    }

    /**
     * Only the initial letter is compared, so two names both starting with 长 give "C" vs "C" and
     * compare as 0. Their final order then depends on whether the sort is stable.
     */
    @Override
    public int compareTo(JsonBean another) {
        return this.getPinyin().compareTo(another.getPinyin());
    }


}
