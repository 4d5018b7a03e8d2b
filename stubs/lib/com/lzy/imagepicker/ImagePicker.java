/*
 * Stand-in for ImagePicker (com.lzy.imagepicker), which no registry here serves: the one picker
 * set-up (image loader, camera tile, crop settings, how many images may be chosen) that
 * ImageGridActivity, the picker screen, reads. Only the members the app calls, and the getters
 * the picker screen uses.
 */
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;

public class ImagePicker {
    /** Result code of the picker screen, and the extra holding the chosen ImageItems. */
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static final ImagePicker INSTANCE = new ImagePicker();
    private ImageLoader imageLoader;
    private boolean showCamera = true;
    private boolean crop = true;
    private boolean saveRectangle;
    private int selectLimit = 9;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private int focusWidth = 280;
    private int focusHeight = 280;
    private int outPutX = 800;
    private int outPutY = 800;
    private File cropCacheFolder;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /** Whether the picker's first tile takes a photo. */
    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    /** Whether a chosen image is cut to the focus frame and scaled to the output size. */
    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public boolean isCrop() {
        return crop;
    }

    /** Kept as set; the only frame shape here is the rectangle, so a cut image is always one. */
    public void setSaveRectangle(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    public boolean isSaveRectangle() {
        return saveRectangle;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    public CropImageView.Style getStyle() {
        return style;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public int getFocusWidth() {
        return focusWidth;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public int getFocusHeight() {
        return focusHeight;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public int getOutPutX() {
        return outPutX;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }

    public int getOutPutY() {
        return outPutY;
    }

    /** Where cut images and photos are written. */
    public void setCropCacheFolder(File cropCacheFolder) {
        this.cropCacheFolder = cropCacheFolder;
    }

    public File getCropCacheFolder() {
        return cropCacheFolder;
    }
}
