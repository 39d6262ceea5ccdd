/*
 * Stand-in for Fresco's PipelineDraweeController (com.facebook.drawee.backends.pipeline): a
 * controller that loads one image URI into a SimpleDraweeView (by Glide, which plays animated
 * GIFs by itself).
 */
package com.facebook.drawee.backends.pipeline;

import android.net.Uri;

import com.facebook.drawee.interfaces.DraweeController;

public class PipelineDraweeController implements DraweeController {
    private final Uri uri;
    private final boolean autoPlayAnimations;

    PipelineDraweeController(Uri uri, boolean autoPlayAnimations) {
        this.uri = uri;
        this.autoPlayAnimations = autoPlayAnimations;
    }

    public Uri getUri() {
        return uri;
    }
}
