/*
 * Adapts the Matisse picker's image engine to ImageLoader. Grid thumbnails are square, cropped to
 * fill and shown with the picker's placeholder, while full previews are fitted whole into the
 * requested size. GIF calls take the same paths as still images.
 */
package com.zl.newenergy.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.zhihu.matisse.engine.ImageEngine;
import com.zl.newenergy.base.ImageLoader;
import com.zl.newenergy.base.ImageRequest;

/**
 * Loads the picture picker's thumbnails and previews through ImageLoader (Glide).
 */
public class PickerImageEngine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        ImageRequest<Drawable> request = ImageLoader.with(context).load(uri);
        request.placeholder(placeholder);
        // A square resize by resize bitmap gives every grid cell the same size, and centerCrop
        // then cuts away the overflow instead of leaving gaps.
        request.override(resize, resize);
        request.centerCrop();
        request.into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        loadThumbnail(context, resize, placeholder, imageView, uri);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        ImageRequest<Drawable> request = ImageLoader.with(context).load(uri);
        request.override(resizeX, resizeY);
        // fitCenter keeps the whole picture visible within resizeX by resizeY, unlike the cropped
        // thumbnail.
        request.fitCenter();
        request.into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        loadImage(context, resizeX, resizeY, imageView, uri);
    }

    @Override
    public boolean supportAnimatedGif() {
        return true;
    }
}
