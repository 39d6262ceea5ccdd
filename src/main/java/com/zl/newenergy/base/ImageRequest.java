package com.zl.newenergy.base;

import com.bumptech.glide.RequestBuilder;

/**
 * A Glide request of the app; its options change the request itself (as Glide's own request
 * builder does), so they may be set one call at a time before into().
 */
public class ImageRequest<T> extends RequestBuilder<T> {

    ImageRequest(Class<T> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Shows the image without a fade.
     */
    public ImageRequest<T> noAnimation() {
        dontAnimate();
        return this;
    }

    /**
     * The app's banner look: cropped to fill the view.
     */
    public ImageRequest<T> applyDefaultOptions() {
        centerCrop();
        return this;
    }
}
