/*
 * Glide transformation that crops the image to the target's size and rounds its corners. The
 * radius is given in dp (4 dp when not given) and converted with the context's density.
 */
package com.pelvavex.youti.app.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rounds the corners after cropping, so the corners fall on the final bitmap. equals, hashCode and
 * the disk cache key all depend on the radius, so instances with the same radius share cached
 * results and different radii do not.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.pelvavex.youti.app.utils.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(Context context) {
        this(context, 4);
    }

    public GlideRoundTransform(Context context, int dp) {
        // Stored in pixels: 4 dp at density 2.0 gives (int)(8 + 0.5) = 8 px.
        this.radius = DensityUtil.dip2px(context, dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Scales and cuts the image to exactly outWidth by outHeight first, so the rounded corners
        // are those of the visible frame.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // The radius goes in as four big-endian bytes after the id, so 8 px and 16 px give
        // different keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
