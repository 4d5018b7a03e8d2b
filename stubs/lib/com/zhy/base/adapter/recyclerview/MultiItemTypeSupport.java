/*
 * Stand-in for base-adapter's MultiItemTypeSupport: says each item's view type and the layout of
 * each type.
 */
package com.zhy.base.adapter.recyclerview;

public interface MultiItemTypeSupport<T> {
    int getLayoutId(int itemType);

    int getItemViewType(int position, T t);
}
