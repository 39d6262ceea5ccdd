package com.zl.newenergy.ui.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zl.newenergy.utils.DialUtil;

/**
 * AgentWebActivity's page client: web links stay in the page; other links (tel:, pay apps'
 * schemes, intent:) go to the app that takes them, if any. A loaded page ends the pull-to-refresh.
 */
class AgentWebViewClient extends WebViewClient {
    private final AgentWebActivity activity;

    AgentWebViewClient(AgentWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        Intent intent = DialUtil.parseIntent(url);
        if (intent != null && intent.resolveActivity(activity.getPackageManager()) != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (activity.swipeRefreshLayout != null) {
            activity.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
