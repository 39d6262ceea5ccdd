package com.sollevia.fastlib.widget;

import android.graphics.drawable.shapes.RoundRectShape;

/**
 * The rounded outline of a LayoutBgUi, used as the ripple mask.
 */
class LayoutOutlineShape extends RoundRectShape {

    LayoutOutlineShape(LayoutBgUi view) {
        super(ButtonOutlineShape.radii(view.cornerRadius, view.topLeftRadius, view.topRightRadius,
                view.bottomRightRadius, view.bottomLeftRadius), null, null);
    }
}
