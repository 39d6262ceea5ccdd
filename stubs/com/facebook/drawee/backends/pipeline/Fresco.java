/*
 * Stand-in for Fresco's entry point (com.facebook.drawee.backends.pipeline). The real Fresco 1.13
 * cannot start under Robolectric (its native loader needs ApplicationInfo.nativeLibraryDir), so
 * images are loaded by Glide instead, which needs no set-up: initialize does nothing.
 */
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class Fresco {
    public static void initialize(Context context, ImagePipelineConfig config) {
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }
}
