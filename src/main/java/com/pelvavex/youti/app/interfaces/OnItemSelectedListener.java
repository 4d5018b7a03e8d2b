/*
 * Listener contract that reports the index of the item that was selected.
 */
package com.pelvavex.youti.app.interfaces;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
