/*
 * Exposes a list of AreaBean items to a wheel picker: the count is the list size and each item is
 * the bean's name, so proList must not be null.
 */
package com.pelvavex.youti.app.adapter;

import com.pelvavex.youti.app.bean.AreaBean;

import java.util.List;

public class ArrayWheelAdapter implements WheelAdapter {
    private List<AreaBean> proList;
    public ArrayWheelAdapter(List<AreaBean> proList) {
        this.proList = proList;
    }

    @Override
    public int getItemsCount() {
        return proList.size();
    }

    @Override
    public Object getItem(int index) {
        return proList.get(index).getName();
    }

    @Override
    public int indexOf(Object o) {
        return 0;
    }
}
