package com.zl.newenergy.ui.activity;

import android.view.View;
import android.webkit.WebChromeClient;

/**
 * H5Activity's chrome client: a page's full-screen video is shown in the video frame in place of
 * the page, and put back when it ends.
 */
class H5WebChromeClient extends WebChromeClient {
    private final H5Activity activity;

    H5WebChromeClient(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        activity.customViewCallback = callback;
        activity.mVideoView.addView(view);
        activity.mVideoView.setVisibility(View.VISIBLE);
        activity.webView.setVisibility(View.GONE);
    }

    @Override
    public void onHideCustomView() {
        activity.mVideoView.removeAllViews();
        activity.mVideoView.setVisibility(View.GONE);
        activity.webView.setVisibility(View.VISIBLE);
        if (activity.customViewCallback != null) {
            activity.customViewCallback.onCustomViewHidden();
            activity.customViewCallback = null;
        }
    }
}
