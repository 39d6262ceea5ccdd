/*
 * Image view that draws a BadgeHelper over its content; each constructor builds the helper from
 * the view and its attributes, and getBadge exposes it for changes.
 */
package com.zl.newenergy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class BadgeImageView extends AppCompatImageView {

    private final BadgeHelper badge;

    public BadgeImageView(Context context) {
        super(context);
        badge = new BadgeHelper(this, null);
    }

    public BadgeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        badge = new BadgeHelper(this, attrs);
    }

    public BadgeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        badge = new BadgeHelper(this, attrs);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The badge is drawn after the superclass, so it lies above the image.
        super.dispatchDraw(canvas);
        badge.draw(canvas);
    }

    public BadgeHelper getBadge() {
        return badge;
    }
}
