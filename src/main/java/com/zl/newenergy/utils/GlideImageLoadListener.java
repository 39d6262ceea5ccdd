/*
 * Forwards each Glide load event for a bitmap to the ImageWatcher callback it was built with, so
 * ImageWatcher can show the placeholder, the loaded bitmap or the error image.
 */
package com.zl.newenergy.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import ch.ielse.view.imagewatcher.ImageWatcher;

/**
 * Hands a Glide bitmap load on to an ImageWatcher load callback.
 */
public class GlideImageLoadListener extends SimpleTarget<Bitmap> {
    /**
     * Receives every forwarded event and is never checked, so it must not be null.
     */
    private final ImageWatcher.LoadCallback callback;

    public GlideImageLoadListener(ImageWatcher.LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        callback.onLoadStarted(placeholder);
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        callback.onResourceReady(resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        callback.onLoadFailed(errorDrawable);
    }
}
