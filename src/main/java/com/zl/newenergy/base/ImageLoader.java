package com.zl.newenergy.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * The app's entry to Glide: Glide's request manager for a context, fragment or view, handing out
 * ImageRequests.
 */
public final class ImageLoader {
    private final RequestManager requestManager;

    private ImageLoader(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(Glide.with(context));
    }

    public static ImageLoader with(Fragment fragment) {
        return new ImageLoader(Glide.with(fragment));
    }

    public static ImageLoader with(View view) {
        return new ImageLoader(Glide.with(view));
    }

    public ImageRequest<Bitmap> asBitmap() {
        return new ImageRequest<>(Bitmap.class, requestManager.asBitmap());
    }

    /**
     * A request that downloads the image into Glide's disk cache and gives its file.
     */
    public ImageRequest<File> asFile() {
        return new ImageRequest<>(File.class, requestManager.asFile());
    }

    /**
     * A drawable request for a url, path, file, uri or resource id.
     */
    public ImageRequest<Drawable> load(Object model) {
        ImageRequest<Drawable> request = new ImageRequest<>(Drawable.class, requestManager.asDrawable());
        request.load(model);
        return request;
    }
}
