package com.zl.newenergy.ui.activity;

import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * AgentWebActivity's chrome client: a page without a title from the caller gives its own; a page's
 * file input opens the system picker (request 100, answered in onActivityResult).
 */
class AgentWebChromeClient extends WebChromeClient {
    private final AgentWebActivity activity;

    AgentWebChromeClient(AgentWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (TextUtils.isEmpty(activity.getIntent().getStringExtra("web_title")) && !TextUtils.isEmpty(title)) {
            activity.setTitles(title);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        activity.fileChooserCallbackLollipop = filePathCallback;
        try {
            activity.startActivityForResult(fileChooserParams.createIntent(), 100);
        } catch (ActivityNotFoundException e) {
            activity.fileChooserCallbackLollipop = null;
            return false;
        }
        return true;
    }
}
