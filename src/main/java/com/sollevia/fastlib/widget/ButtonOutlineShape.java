package com.sollevia.fastlib.widget;

import android.graphics.drawable.shapes.RoundRectShape;

/**
 * The rounded outline of a ButtonBgUi (its single corner radius, or else its four corner radii),
 * used as the ripple mask.
 */
class ButtonOutlineShape extends RoundRectShape {

    ButtonOutlineShape(ButtonBgUi view) {
        super(radii(view.cornerRadius, view.topLeftRadius, view.topRightRadius, view.bottomRightRadius,
                view.bottomLeftRadius), null, null);
    }

    static float[] radii(float corner, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        if (corner != 0) return new float[]{corner, corner, corner, corner, corner, corner, corner, corner};
        return new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
    }
}
