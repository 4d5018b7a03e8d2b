/*
 * Stand-in for ImagePicker's ImageItem: one chosen image, by its file path.
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
