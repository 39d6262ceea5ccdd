/*
 * Glide transformation that cuts the bitmap to a circle. Its equality, hash and disk cache key all
 * come from ID, so Glide treats every instance as the same transformation and shares their cached
 * results.
 */
package com.zl.newenergy.widget;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Crops an image to the largest centred circle.
 */
public class CircleCropTransform extends BitmapTransformation {
    /**
     * Fed into the disk cache key, so changing it invalidates cached circle crops.
     */
    private static final String ID = "com.zl.newenergy.widget.CircleCropTransform";

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleCropTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
