package com.sollevia.fastlib.widget;

import android.graphics.drawable.shapes.RoundRectShape;

/**
 * The rounded outline of a LayoutBgUi, used as the ripple mask.
 */
class LayoutShapeFactory extends RoundRectShape {

    LayoutShapeFactory(LayoutBgUi view) {
        super(ButtonShapeFactory.radii(view.cornerRadius, view.topLeftRadius, view.topRightRadius,
                view.bottomRightRadius, view.bottomLeftRadius), null, null);
    }
}
