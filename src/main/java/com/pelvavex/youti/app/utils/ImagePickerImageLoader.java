/*
 * The image picker's loader (set by ImagePickerUtils): shows the image file at path in the
 * picker's tile through Glide, at the tile's size.
 */
package com.pelvavex.youti.app.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public class ImagePickerImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(new File(path)).override(width, height).centerCrop().into(imageView);
    }
}
