/*
 * Stand-in for the Umeng share SDK's UMImage (com.umeng.socialize.media): an image to share, here
 * from a drawable resource.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final int resourceId;

    public UMImage(Context context, int resourceId) {
        this.resourceId = resourceId;
    }
}
