/*
 * Converts dp to pixels and reads the screen width from the context's display metrics.
 */
package com.sollevia.fastlib.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Unit conversion and screen size.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static float dp2px(Context context, float dp) {
        // dp times density, e.g. 16 dp is 48 px at density 3.0; the float is not rounded.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        // Follows the display metrics, so the value swaps with height when the screen rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
