/*
 * Callback contract that hands over the list of ImageItem objects chosen in the image picker.
 */
package com.pelvavex.youti.app.interfaces;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public interface ImagePickerDataCallback {
    void onGet(ArrayList<ImageItem> items);
}
