/*
 * Holds one preset head picture. position and rID are fixed at construction. select is false
 * unless the three-argument constructor sets it, and it can change later through setSelect.
 */
package com.pelvavex.youti.app.PersonalSetting.SettingBean;

/**
 * A preset head picture: its number and drawable id.
 */
public class HeadImgBean {

    private int position;
    private int rID;
    private boolean select;

    public HeadImgBean(int position, int rID) {
        this.position = position;
        this.rID = rID;
    }

    public HeadImgBean(int position, int rID, boolean select) {
        this(position, rID);
        this.select = select;
    }

    public int getrID() {
        return rID;
    }

    public int getPosition() {
        return position;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
