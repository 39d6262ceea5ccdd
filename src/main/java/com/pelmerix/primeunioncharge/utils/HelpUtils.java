/*
 * Shows a toast with the given text and duration in a single call.
 */
package com.pelmerix.primeunioncharge.utils;

import android.content.Context;
import android.widget.Toast;

public class HelpUtils {

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
