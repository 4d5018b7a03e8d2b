/*
 * Stand-in for ImagePicker's CropImageView: here only the shape of the crop frame. The crop itself
 * is a cut from the middle of the image, made by the picker screen (ImageGridActivity).
 */
package com.lzy.imagepicker.view;

public final class CropImageView {
    private CropImageView() {
    }

    public enum Style { RECTANGLE }
}
