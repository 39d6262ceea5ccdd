/*
 * Shows either a web page or a piece of rich HTML text in a WebView that is created at runtime
 * inside the bound container. Callers start it through openUrl, which may add session parameters
 * and a signature to the address, or through openRichText, which passes the HTML along with a
 * subtitle and a time. Both put their data in intent extras, which initViews and onNewIntent read.
 * The same WebView serves the back key, lifecycle and save-state handlers, and the toolbar's right
 * action passes the current url to DialUtil.parseIntent.
 */
package com.zl.newenergy.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.R;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;

import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.bean.CallPhone;
import com.zl.newenergy.utils.DialUtil;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.utils.ParamSigner;
import com.sollevia.fastlib.utils.Md5Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class H5Activity extends ToolbarActivity
{
    @BindView(com.pelmerix.primeunioncharge.R.id.tv_time) TextView mTvTime;
    @BindView(com.pelmerix.primeunioncharge.R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.container) FrameLayout container;
    @BindView(com.pelmerix.primeunioncharge.R.id.videoView) FrameLayout mVideoView;

    /**
     * Created in initWebView rather than inflated, and set to null in onDestroy, which is why
     * onPause and onResume check it first.
     */
    WebView webView;
    WebChromeClient.CustomViewCallback customViewCallback;

    private void initWebView() {
        // The WebView is added to the container before initWebSettings runs, because the settings
        // step reads it from this field.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        webView = new WebView(this);
        webView.setLayoutParams(params);
        container.addView(webView);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(false);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);

        // Mixed content mode exists only from Lollipop on, so older versions keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        webView.setWebChromeClient(new H5WebChromeClient(this));

        webView.setWebViewClient(new H5WebViewClient(this));
        // Downloads are not saved in the app. The address is handed to any activity that can view
        // it, and dropped if none can.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (intent.resolveActivity(getPackageManager()) != null) startActivity(intent);
        });
        // Page script can reach the CallPhone object under the name click.
        webView.addJavascriptInterface(new CallPhone(), "click");
    }

    @Override protected void onDestroy() {
        if (null != this.webView) {
            this.webView.stopLoading();
            this.webView.clearHistory();
            this.webView.removeAllViews();
            ((ViewGroup)this.webView.getParent()).removeView(this.webView);
            this.webView.destroy();
            this.webView = null;
        }
        super.onDestroy();
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's own history, and the activity handles the key only when
        // the WebView cannot go back.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls, such as the one in the
        // right-action handler, read the new extras.
        setIntent(intent);
        setTitles(getIntent().getStringExtra("web_title"));

        webView.stopLoading();

        if (!TextUtils.isEmpty(getIntent().getStringExtra("web_url"))) webView.loadUrl(getIntent().getStringExtra("web_url"));
        else if (!TextUtils.isEmpty(getIntent().getStringExtra("web_text"))) {
            // Unlike the copy in initViews, this wrapper adds 10px of padding on the left, right
            // and bottom of the body.
            String data = "<html><header><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no><style type=\"text/css\"> </style>" +
                    "<style>*{ padding:0; margin:0;}html, body{ height:100%;padding:0 10px 10px 10px;}img{ display:inline-block;max-width:100%;}a{ text-decoration: none;}iframe{ width: 100%;}" +
                    "p{ line-height:1.6; margin: 0px;}table{ word-wrap:break-word; word-break:break-all; max-width:100%; border:none; border-color:#999;}.mce-object-iframe{ width:100%; box-sizing:border-box; margin:0; padding:0;}" +
                    "ul,ol{list-style-position:inside;}</style>" +
                    "</header><body>" + getIntent().getStringExtra("web_text") + "</body></html>";

            webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
            mTvTitle.setText(getIntent().getStringExtra("web_sub_title"));
            // A missing web_time falls back to 0, which formats as the epoch start. The pattern
            // puts three spaces between the date and the time.
            mTvTime.setText(new SimpleDateFormat("yyyy-MM-dd   HH:mm:ss", Locale.CHINESE).format(new Date(getIntent().getLongExtra("web_time", 0))));
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTime.setVisibility(View.VISIBLE);
        }
    }

    @Override protected void onPause() {
        super.onPause();
        if (null != this.webView)this.webView.onPause();
    }

    @Override protected void onResume()  {
        super.onResume();
        if (null != this.webView)this.webView.onResume();
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restoreState call in initViews.
        webView.saveState(outState);
    }

    @Override public void rightOnClickListener(View I) {
        super.rightOnClickListener(I);
        String webUrl = getIntent().getStringExtra("web_url");
        // Only pages opened by url have a right action; rich-text pages return here.
        if (TextUtils.isEmpty(webUrl)) return;
        Intent intent = DialUtil.parseIntent(webUrl);
        // The new activity is started only if some app resolves the parsed intent, and NEW_TASK is
        // added before starting it.
        if (null != intent && intent.resolveActivity(getPackageManager()) != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
        }
    }

    public static void openUrl(Context context, String title, String url, String json)
    {
        if (TextUtils.isEmpty(url)) return;
        String token = SpUtils.getString("accessToken", "");
        long timestamp = System.currentTimeMillis();
        String secret = SpUtils.getString("secret", "");
        // Append token, timestamp and signature when a session is stored
        if ((!TextUtils.isEmpty(token)) && (!TextUtils.isEmpty(secret))) {
            // A LinkedHashMap keeps accessToken before timestamp in the signed string.
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("accessToken", token);
            map.put("timestamp", Long.valueOf(timestamp));
            // The signature is the MD5 of the secret, the query string and the secret again,
            // joined as secret=S&query&secret=S.
            String sign = Md5Utils.encode(String.format("secret=%s&%s&secret=%s", secret, ParamSigner.toQueryString(map), secret));
            // An address that already has a query gets the parameters after &, and otherwise after
            // ?. For example, a url without ? becomes url?accessToken=T&timestamp=N&sign=X.
            if (url.contains("?")) url = String.format("%s&accessToken=%s&timestamp=%s&sign=%s", url, token, Long.valueOf(timestamp), sign);
            else url = String.format("%s?accessToken=%s&timestamp=%s&sign=%s", url, token, Long.valueOf(timestamp), sign);
            // The extra json text is appended only when a session was found. Without one, the url
            // goes out unchanged and json is dropped.
            if (!TextUtils.isEmpty(json)) url = String.format("%s&%s", url, json);
        }
        Logger.d(url);
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("web_title", title);
        intent.putExtra("web_url", url);
        // NEW_TASK lets the caller be a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openRichText(Context context, String title, String subTitle, long time, String data) {
        // Empty HTML opens nothing.
        if (TextUtils.isEmpty(data)) return;
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("web_title", title);
        intent.putExtra("web_sub_title", subTitle);
        intent.putExtra("web_time", time);
        intent.putExtra("web_text", data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override public int getLayoutId()
    {
        return com.pelmerix.primeunioncharge.R.layout.activity_h5;
    }

    @Override protected void initViews(Bundle savedInstanceState)
    {
        setTitles(getIntent().getStringExtra("web_title"));
        initWebView();
        initWebSettings();
        // A saved state takes precedence over the extras; it is the state written by
        // onSaveInstanceState.
        if (savedInstanceState != null) webView.restoreState(savedInstanceState);
        else if (!TextUtils.isEmpty(getIntent().getStringExtra("web_url"))) webView.loadUrl(getIntent().getStringExtra("web_url"));
        else if (!TextUtils.isEmpty(getIntent().getStringExtra("web_text"))) {
            String data = "<html><header><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no><style type=\"text/css\"> </style>" +
                    "<style>*{ padding:0; margin:0;}html, body{ height:100%;}img{ display:inline-block;max-width:100%;}a{ text-decoration: none;}iframe{ width: 100%;}" +
                    "p{ line-height:1.6; margin: 0px;}table{ word-wrap:break-word; word-break:break-all; max-width:100%; border:none; border-color:#999;}.mce-object-iframe{ width:100%; box-sizing:border-box; margin:0; padding:0;}" +
                    "ul,ol{list-style-position:inside;}</style>" +
                    "</header><body>" + getIntent().getStringExtra("web_text") + "</body></html>";
            webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
            mTvTitle.setText(getIntent().getStringExtra("web_sub_title"));
            mTvTime.setText(new SimpleDateFormat("yyyy-MM-dd   HH:mm:ss", Locale.CHINESE).format(new Date(getIntent().getLongExtra("web_time", 0))));
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTime.setVisibility(View.VISIBLE);
        }
        String title = getIntent().getStringExtra("web_title");
        // When the title is exactly 广告, the subtitle view gets the label 浏览器打开.
        if (!TextUtils.isEmpty(title) && title.equals("广告")) getSubTitleView().setText("浏览器打开");
    }
}
