package com.zl.newenergy.ui.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zl.newenergy.utils.DialUtil;

/**
 * H5Activity's page client: web links stay in the page; other links (tel:, intent:, app schemes)
 * go to the app that takes them, if any.
 */
class H5WebViewClient extends WebViewClient {
    private final H5Activity activity;

    H5WebViewClient(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        Intent intent = DialUtil.parseIntent(url);
        if (intent != null && intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
        return true;
    }
}
