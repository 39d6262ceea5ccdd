package com.zl.newenergy.bean;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.zl.newenergy.dialog.DialogWebView;

/**
 * The bridge that the activity prompt's page calls (as "AndroidWorldCapWebView"): backToApp opens
 * the app screen numbered by its value (DialogWebView.openPage).
 */
public class JSCallback {
    private final DialogWebView dialog;
    private final Handler main = new Handler(Looper.getMainLooper());

    public JSCallback(DialogWebView dialog) {
        this.dialog = dialog;
    }

    @JavascriptInterface
    public void backToApp(String value) {
        main.post(() -> dialog.openPage(Integer.parseInt(value)));
    }
}
