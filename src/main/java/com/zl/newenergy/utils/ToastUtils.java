/*
 * Shows a short toast through FastLib's context, so callers need no Activity.
 */
package com.zl.newenergy.utils;

import android.widget.Toast;

import com.sollevia.fastlib.FastLib;

/**
 * Short toasts on the application context.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(String text) {
        Toast.makeText(FastLib.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * resId is a string resource id, which Toast resolves to text.
     */
    public static void show(int resId) {
        Toast.makeText(FastLib.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
