/*
 * Hosts the Find H5 page in a WebView built in code. The WebView is added to the webviewly
 * container, JavaScript and DOM storage are turned on, and the page is loaded with the current
 * user id and saved token in its query. onDestroyView detaches and destroys the WebView so it does
 * not outlive the fragment's views.
 */
package com.pelmerix.primeunioncharge.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseFragment;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.http.okhttp.TheHTTPConfig;
import com.pelmerix.primeunioncharge.utils.ThirdUtil.MyUsweReceiver;

/**
 * 主页"发现"页签：H5 页面（与其他 H5 页一样带 userId 与 Authorization）
 */
public class HomeWebFragment extends BaseFragment {

    /** 发现页地址 */
    public static final String WEB_FIND = "/appH5/find.html";
    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        // A new WebView is made each time the view is created, and onDestroyView releases it, so a
        // recreated view never reuses a destroyed one.
        webView = new WebView(getActivity());
        ((LinearLayout) view.findViewById(R.id.webviewly)).addView(webView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // 页面内的链接留在本页打开
        webView.setWebViewClient(new WebViewClient());
        // The id comes from MyUsweReceiver's static field, which stays 0 until its broadcast has
        // been received in this process. The token is empty when none is saved. The query is
        // HTML_USERID plus the id, then HTML_HEAD plus the token.
        webView.loadUrl(TheHTTPConfig.HOME_URL + WEB_FIND + "?" + TheHTTPConfig.HTML_USERID + MyUsweReceiver.userIdFc
                + "&" + TheHTTPConfig.HTML_HEAD + TheSharePrefencesManager.get("token", ""));
        return view;
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // The view is removed from its parent before destroy, so the container never holds a
            // destroyed WebView.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
