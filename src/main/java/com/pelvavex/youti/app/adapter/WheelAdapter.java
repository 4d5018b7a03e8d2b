/*
 * Gives read access by index, plus a reverse lookup, over a typed list of items.
 */
package com.pelvavex.youti.app.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
