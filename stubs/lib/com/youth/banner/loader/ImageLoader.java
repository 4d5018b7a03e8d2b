/*
 * Stand-in for Banner's image loader: the app's subclass puts one image (a URL or other path
 * object) into the ImageView of a page.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
