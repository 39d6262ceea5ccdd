/*
 * Stand-in for AgentWeb 4 (com.just.agentweb, not served by Maven Central): an android.webkit
 * WebView (or the one inside the given IWebLayout) added to the parent, with JavaScript on, the
 * app's WebViewClient and WebChromeClient set as given, JS interfaces, JS calls, back navigation
 * and the WebView's lifecycle. Without an app WebViewClient, its own client shows the error layout
 * when the main page fails (a tap reloads) and opens links to other apps as OpenOtherPageWays says;
 * without an app WebChromeClient, its own one drives a progress bar on top.
 */
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public final class AgentWeb {

    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    public interface JsInterfaceHolder {
        JsInterfaceHolder addJavaObject(String name, Object object);
    }

    public interface JsAccessEntrace {
        void quickCallJs(String method, String... params);
    }

    public interface UrlLoader {
        void reload();
    }

    public interface WebLifeCycle {
        void onResume();

        void onPause();

        void onDestroy();
    }

    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;

    private final Activity activity;
    private final FrameLayout frame;
    private final WebView webView;
    private final AgentBuilder settings;
    private View errorView;
    private ProgressBar progressBar;

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    private AgentWeb(AgentBuilder builder) {
        activity = builder.activity;
        settings = builder;
        frame = new FrameLayout(activity);
        ViewGroup layout = builder.webLayout == null ? null : builder.webLayout.getLayout();
        WebView view = builder.webLayout == null ? null : builder.webLayout.getWebView();
        if (view == null) {
            view = new WebView(activity);
            if (layout != null) {
                layout.addView(view, new ViewGroup.LayoutParams(MATCH, MATCH));
            }
        }
        webView = view;
        frame.addView(layout != null ? layout : webView, new FrameLayout.LayoutParams(MATCH, MATCH));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        // AgentWeb wraps an app WebViewClient in its own default client, so the error layout and
        // other-app handling still apply. This stub sets the app client alone, which drops both.
        if (builder.webViewClient != null) {
            webView.setWebViewClient(builder.webViewClient);
        } else {
            if (builder.errorLayout != 0) {
                errorView = LayoutInflater.from(activity).inflate(builder.errorLayout, frame, false);
                errorView.setVisibility(View.GONE);
                View reload = builder.reloadId == -1 ? errorView : errorView.findViewById(builder.reloadId);
                if (reload != null) {
                    reload.setOnClickListener(v -> webView.reload());
                }
                frame.addView(errorView);
            }
            webView.setWebViewClient(new DefaultClient());
        }
        // An app WebChromeClient here also drops the progress bar. AgentWeb keeps its indicator by
        // wrapping that client.
        if (builder.webChromeClient != null) {
            webView.setWebChromeClient(builder.webChromeClient);
        } else if (builder.indicator) {
            progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setMax(100);
            frame.addView(progressBar, new FrameLayout.LayoutParams(MATCH,
                    (int) (3 * activity.getResources().getDisplayMetrics().density)));
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    progressBar.setProgress(newProgress);
                    progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            });
        }
        builder.parent.addView(frame, builder.layoutParams);
    }

    private final class DefaultClient extends WebViewClient {
        /**
         * WebView calls this overload only from API 24 and calls the String one below that.
         * AgentWeb's default client also handles the String one, but this stub does not, so older
         * devices intercept no links here.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return openOtherPage(request.getUrl());
        }

        @Override
        public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
            if (errorView != null) {
                errorView.setVisibility(View.GONE);
            }
        }

        /**
         * WebView calls this overload only from API 23, so on older devices the error layout never
         * shows here, unlike in AgentWeb.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame() && errorView != null) {
                errorView.setVisibility(View.VISIBLE);
            }
        }
    }

    /** Whether the URL was kept from the WebView because it belongs to another app. */
    private boolean openOtherPage(final Uri uri) {
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        if (!settings.interceptUnknownUrl || scheme.equals("http") || scheme.equals("https")
                || scheme.equals("file") || scheme.equals("about") || scheme.equals("data")) {
            return false;
        }
        if (settings.openOtherPageWays == DefaultWebClient.OpenOtherPageWays.DERECT) {
            startOtherApp(uri);
        } else if (settings.openOtherPageWays == DefaultWebClient.OpenOtherPageWays.ASK) {
            new AlertDialog.Builder(activity)
                    .setMessage("是否打开其他应用？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("打开", (dialog, which) -> startOtherApp(uri))
                    .show();
        }
        return true;
    }

    private void startOtherApp(Uri uri) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException ignored) {
            // no app takes this link
        }
    }

    /**
     * In AgentWeb, ready returns a PreAgentWeb that finishes set-up. Here the constructor has
     * already done everything, so this returns the same instance.
     */
    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        if (url != null) {
            webView.loadUrl(url);
        }
        return this;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder() {
            @Override
            public JsInterfaceHolder addJavaObject(String name, Object object) {
                webView.addJavascriptInterface(object, name);
                return this;
            }
        };
    }

    /** Calls a page function with string arguments. */
    public JsAccessEntrace getJsAccessEntrace() {
        return (method, params) -> {
            StringBuilder js = new StringBuilder(method).append('(');
            for (int i = 0; params != null && i < params.length; i++) {
                js.append(i > 0 ? "," : "").append('\'')
                        .append(String.valueOf(params[i]).replace("\\", "\\\\").replace("'", "\\'")).append('\'');
            }
            webView.evaluateJavascript(js.append(')').toString(), null);
        };
    }

    public UrlLoader getUrlLoader() {
        return webView::reload;
    }

    /** Back goes to the previous page while there is one. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                webView.onResume();
                webView.resumeTimers();
            }

            @Override
            public void onPause() {
                webView.onPause();
                webView.pauseTimers();
            }

            @Override
            public void onDestroy() {
                // AgentWeb's lifecycle calls resumeTimers before clearing the WebView, but this
                // stub does not. Timers paused by onPause, which are global to every WebView in
                // the process, therefore stay paused after destroy.
                destroy();
            }
        };
    }

    public void destroy() {
        if (frame.getParent() instanceof ViewGroup) {
            ((ViewGroup) frame.getParent()).removeView(frame);
        }
        webView.stopLoading();
        webView.destroy();
    }

    public static final class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private WebChromeClient webChromeClient;
        private WebViewClient webViewClient;
        private int errorLayout;
        private int reloadId = -1;
        private IWebLayout webLayout;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;
        private boolean interceptUnknownUrl;

        private AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        /** The layout shown when the main page fails; a tap on reloadId (-1: anywhere) reloads. */
        public AgentBuilder setMainFrameErrorView(int errorLayout, int reloadId) {
            this.errorLayout = errorLayout;
            this.reloadId = reloadId;
            return this;
        }

        /** Interfaces are added as given under either type. */
        public AgentBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public AgentBuilder setWebLayout(IWebLayout webLayout) {
            this.webLayout = webLayout;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            openOtherPageWays = ways;
            return this;
        }

        /** Links to other apps are kept from the WebView and opened as OpenOtherPageWays says. */
        public AgentBuilder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
