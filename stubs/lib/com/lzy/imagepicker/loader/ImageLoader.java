/*
 * Stand-in for ImagePicker's image loader: shows the image file at path in a tile of the picker
 * screen (the app's ImagePickerImageLoader implements it).
 */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
