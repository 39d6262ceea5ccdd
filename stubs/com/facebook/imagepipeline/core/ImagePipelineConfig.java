/*
 * Stand-in for Fresco's ImagePipelineConfig (com.facebook.imagepipeline.core): the image
 * pipeline's settings. The stand-in hands loading to Glide, which configures itself, so the
 * default configuration carries nothing.
 */
package com.facebook.imagepipeline.core;

import android.content.Context;

public class ImagePipelineConfig {
    private ImagePipelineConfig() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private Builder() {
        }

        public ImagePipelineConfig build() {
            return new ImagePipelineConfig();
        }
    }
}
