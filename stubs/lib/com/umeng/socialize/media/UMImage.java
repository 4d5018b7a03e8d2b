/*
 * Stand-in for Umeng share's UMImage: a picture to share, here a drawable resource.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resId) {
    }
}
