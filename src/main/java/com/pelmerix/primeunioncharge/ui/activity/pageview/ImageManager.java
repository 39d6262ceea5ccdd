/*
 * Single static helper that hands a URL and a target view to the shared Universal-Image-Loader
 * instance for display.
 */
package com.pelmerix.primeunioncharge.ui.activity.pageview;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 网络图片加载（Universal-Image-Loader，配置见 BaseApplication.initImageLoader）
 */
public class ImageManager {

    public static void Load(String url, ImageView imageView) {
        // The loader's getInstance must have been configured before displayImage is called, or it
        // throws.
        ImageLoader.getInstance().displayImage(url, imageView);
    }
}
