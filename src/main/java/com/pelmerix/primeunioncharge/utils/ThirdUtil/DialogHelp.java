/*
 * Creates, without showing, a dialog that holds only a spinner. Touches outside it do not close
 * it, though the back key still can.
 */
package com.pelmerix.primeunioncharge.utils.ThirdUtil;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * 加载框
 */
public class DialogHelp {

    public static Dialog createLoaDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
