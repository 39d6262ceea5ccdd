/*
 * Builds a SwipeRefreshLayout holding a full-size WebView and hands both to the web page component
 * through its layout interface. The component reads the container from getLayout and the page view
 * from getWebView.
 */
package com.zl.newenergy.widget;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.just.agentweb.IWebLayout;

/**
 * AgentWeb's page layout with pull-to-refresh: a WebView inside a SwipeRefreshLayout.
 */
public class RefreshWebLayout implements IWebLayout<WebView, SwipeRefreshLayout> {
    private final SwipeRefreshLayout layout;
    private final WebView webView;

    public RefreshWebLayout(Activity activity) {
        layout = new SwipeRefreshLayout(activity);
        webView = new WebView(activity);
        // The WebView has to be the layout's direct child for the pull-to-refresh gesture to act
        // on it.
        layout.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public SwipeRefreshLayout getLayout() {
        return layout;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }
}
