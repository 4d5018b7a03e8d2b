/*
 * Describes an avatar change. It is either a built-in image resource (img) picked at a list
 * position or, when isSelfPic is true, a custom picture stored at picPath. All four values are set
 * together by the constructor and can later be changed through the setters.
 */
package com.pelvavex.youti.app.event;

/**
 * @describe event
 */

public class ChangeHeadImgEvent {

    private int img;//头像
    private int position;//头像位置
    private boolean isSelfPic;//是否是自定义图片
    private String picPath;//自定义图片路径

    /**
     * Takes position first and img second, the reverse of the field order, so swapping the two
     * ints still compiles.
     */
    public ChangeHeadImgEvent(int position, int img, boolean isSelfPic, String picPath) {
        this.img = img;
        this.position = position;
        this.isSelfPic = isSelfPic;
        this.picPath = picPath;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Prints only img and position; isSelfPic and picPath are left out.
     */
    @Override
    public String toString() {
        return "ChangeHeadImgEvent{" +
                "img='" + img + '\'' +
                ", position=" + position +
                '}';
    }

    public boolean isSelfPic() {
        return isSelfPic;
    }

    public void setSelfPic(boolean selfPic) {
        isSelfPic = selfPic;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}
