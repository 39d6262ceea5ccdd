/*
 * Stand-in for Fresco's GenericDraweeHierarchy (com.facebook.drawee.generic): the layers of a
 * drawee view; here only the placeholder shown while an image loads.
 */
package com.facebook.drawee.generic;

public class GenericDraweeHierarchy {
    private int placeholderImageId;

    public void setPlaceholderImage(int resourceId) {
        this.placeholderImageId = resourceId;
    }

    /** 0 when none was set. */
    public int getPlaceholderImageId() {
        return placeholderImageId;
    }
}
