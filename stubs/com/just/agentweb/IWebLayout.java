/*
 * Stand-in for AgentWeb 4 (com.just.agentweb, not served by Maven Central): an app layout that
 * AgentWeb puts in its parent instead of a bare WebView; getWebView may give the WebView it holds.
 */
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

public interface IWebLayout<T extends WebView, V extends ViewGroup> {
    V getLayout();

    T getWebView();
}
