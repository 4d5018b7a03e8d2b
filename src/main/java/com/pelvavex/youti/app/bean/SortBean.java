/*
 * Holds a name and a selected flag, both read-only after parsing.
 */
package com.pelvavex.youti.app.bean;

public class SortBean {

    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }
}
