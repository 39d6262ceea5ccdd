package com.zl.newenergy.dialog;

import android.webkit.WebViewClient;

/**
 * The pop-up web dialog's client: with it set, links open inside the dialog's WebView instead of a
 * browser.
 */
class DialogWebViewClient extends WebViewClient {

    DialogWebViewClient(DialogWebView dialog) {
    }
}
