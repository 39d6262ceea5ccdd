/*
 * Shows one of two agreement pages in a WebView that is built in code. The WEB_ISUSERAT extra
 * picks the path, which is appended to TheHTTPConfig.HOME_URL, and the WEB_TITLE extra sets the
 * title. The WebView is added to the webviewly container and destroyed in onDestroy.
 */
package com.pelmerix.primeunioncharge.ui.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.http.okhttp.TheHTTPConfig;

/**
 * 协议网页：WEB_ISUSERAT 为 true 时显示用户协议，否则显示充值协议；标题取 WEB_TITLE
 */
public class RegularWebXYActivity extends BaseActivity {
    /** 用户协议 */
    public static final String WEB_USER_AGREEMENT = "/appH5/agreement.html";
    /** 充值协议 */
    public static final String WEB_RECHARGE_AGREEMENT = "/appH5/rechargeAgreement.html";

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_webview);
        setTitle(getIntent().getStringExtra("WEB_TITLE"));
        // A missing extra defaults to false, so the recharge agreement is shown.
        boolean isUserAgreement = getIntent().getBooleanExtra("WEB_ISUSERAT", false);
        webView = new WebView(this);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing links
        // to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        ((LinearLayout) findViewById(R.id.webviewly)).addView(webView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(TheHTTPConfig.HOME_URL + (isUserAgreement ? WEB_USER_AGREEMENT : WEB_RECHARGE_AGREEMENT));
    }

    @Override
    protected void onDestroy() {
        // This activity created the WebView, so it frees it here when the screen goes away.
        webView.destroy();
        super.onDestroy();
    }
}
