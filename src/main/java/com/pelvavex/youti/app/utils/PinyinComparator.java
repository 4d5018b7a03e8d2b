/*
 * Orders areas by the pinyin of their names, so a wheel of provinces, cities or counties reads
 * alphabetically.
 */
package com.pelvavex.youti.app.utils;

import com.pelvavex.youti.app.bean.AreaBean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<AreaBean> {

    @Override
    public int compare(AreaBean o1, AreaBean o2) {
        return PinYinUtil.getPinYin(o1.getName()).compareTo(PinYinUtil.getPinYin(o2.getName()));
    }
}
