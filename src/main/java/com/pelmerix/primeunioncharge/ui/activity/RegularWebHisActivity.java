/*
 * Shows a server page in a runtime-created WebView. The address is the configured home URL plus a
 * path from the starting Intent, with the user id and token always appended as a query. Intent
 * flags can swap the start page for the password-reset page or a fixed portal. The header's left
 * button walks back through web history, and the right button opens the history-card page. Link
 * clicks, the progress dialog with its single shared timeout Timer, JavaScript alerts and the
 * title all go through the WebView clients set in initWeb.
 */
package com.pelmerix.primeunioncharge.ui.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.http.okhttp.TheHTTPConfig;
import com.pelmerix.primeunioncharge.utils.ThirdUtil.MyUsweReceiver;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

public class RegularWebHisActivity extends BaseActivity {
    private WebView webView;
    private LinearLayout webviewly;
    private LinearLayout web_fragment_title;

    private Boolean isForgotPassword = false;
    private Boolean is_dialog = false;
    private Boolean is_car = false;
    /**
     * Static and shared by every instance. onCreate, iniData, initWeb and the right-button handler
     * all overwrite it.
     */
    public static String url;
    private String authorization;
    private int UserId, useridcz;
    private TextView btn_left, btn_right;
    private String title, number;
    private TextView tv_title;
    private ProgressDialog dialog = null;
    /**
     * Holds the one pending 5-second dialog timeout. It is replaced on each page start and
     * cancelled in onDestroy.
     */
    private Timer timer;
    private boolean isIndex = false, isCard = false, isInd = true, isPointsPage = true;

    private boolean isdoubou = false;
    @Override
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_webview);
        // Defaults to 1 without a stored "userid", and the token defaults to an empty string.
        UserId = TheSharePrefencesManager.get("userid", 1);
        authorization = TheSharePrefencesManager.get("token", "");
        // The "web_url" extra is a path joined to HOME_URL. The starting Intent must carry extras,
        // since each read here calls getExtras() without a null check.
        url = TheHTTPConfig.HOME_URL + getIntent().getExtras().getString("web_url", "");

        title = getIntent().getExtras().getString("WEB_TITLE", "");
        number = getIntent().getExtras().getString("WEB_NUMBER", "");
        // Missing boolean extras read as false, so isPointsPage loses its field default of true
        // unless "WEB_WDJF" is true.
        is_dialog = getIntent().getExtras().getBoolean("WEB_FLAST");
        isForgotPassword = getIntent().getExtras().getBoolean("WEB_ISNUM");
        is_car = getIntent().getExtras().getBoolean("WEB_ISCAR");
        isIndex = getIntent().getExtras().getBoolean("WEB_ISINDEX");
        isCard = getIntent().getExtras().getBoolean("WEB_ISCARD");
        isPointsPage = getIntent().getExtras().getBoolean("WEB_WDJF");
        web_fragment_title = (LinearLayout) findViewById(R.id.web_base_title);
        web_fragment_title.setVisibility(View.GONE);


        btn_left = (TextView) super.findViewById(R.id.btn_left);
        btn_right = (TextView) super.findViewById(R.id.btn_right);
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isInd is kept by onPageFinished. With back history the button steps back one
                // page, and with none it closes the screen.
                if (!isInd) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        //我的卡券查看历史卡券
        if (isCard) {
            btn_right.setText("历史卡券");
            btn_right.setVisibility(View.VISIBLE);
            btn_right.setTextColor(0xFFFFFFFF);
        }

        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the history-card address from the preference UserId and token, not from
                // the id iniData uses, and loads it in the same WebView.
                url = TheHTTPConfig.HOME_URL + "/appH5/history_card.html";
                url = url + "?userId=" + UserId + "&Authorization=" + authorization;
                webView.loadUrl(url);
            }
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Runs after onCreate has read the extras. iniData must run before initWeb, which loads
        // url.
        super.onPostCreate(savedInstanceState);
        UserId = TheSharePrefencesManager.get("userid", 1);
        try {
            iniData();
            initWeb();
        } catch (Exception e) {
            // A failure is only printed, and the screen stays open.
            e.printStackTrace();
        }

    }

    private void initWeb() {
        webView = new WebView(getApplicationContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        webviewly = (LinearLayout) findViewById(R.id.webviewly);
        webView.setLayoutParams(params);
        webviewly.addView(webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // The forgot-password and index branches replace url outright, so those pages load without
        // the userId and Authorization parameters that iniData added.
        if (isForgotPassword) {
            url = TheHTTPConfig.HOME_URL + "/appH5/forgotPassword.html?number=" + number;
            webView.loadUrl(url);
        } else if (isIndex) {
            url = "http://www.bus-portal.example";
            webView.loadUrl(url);
        } else {
            webView.loadUrl(url);
        }

        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(false);
        settings.setDomStorageEnabled(true);  //开启DOM storage API 功能
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);  //开启缓存
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);  //开启本地缓存
        // Page scripts call JsInterface through the global object "AndroidWebView".
        webView.addJavascriptInterface(new JsInterface(this), "AndroidWebView");
        webView.setWebViewClient(new WebViewClient() {
            // Always returns true, so navigation never happens on its own. The refund address
            // closes the screen, index mode sends every link to one fixed address, and any other
            // URL is reloaded and then loaded explicitly.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if ("http://203.0.113.10/appH5/refund.html".equals(url)) {
                    finish();
                } else if (isIndex) {
                    view.reload();
                    view.loadUrl("http://im.qq.com/lightqq");
                } else {
                    view.reload();
                    view.loadUrl(url);
                    LogUtils.e(url);
                }
                return true;
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // With WEB_FLAST set, a page start shows a fresh progress dialog in place of any
                // showing one.
                if (is_dialog) {
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                            dialog = ProgressDialog.show(RegularWebHisActivity.this, null, "页面加载中，请稍后...");
                        } else {
                            dialog = ProgressDialog.show(RegularWebHisActivity.this, null, "页面加载中，请稍后...");
                        }
                    } else {
                        dialog = ProgressDialog.show(RegularWebHisActivity.this, null, "页面加载中，请稍后...");
                    }
                    dialog.setCanceledOnTouchOutside(true);
                    // Cancelling the previous Timer first leaves only the newest 5000 ms timeout
                    // pending. The task does not cancel its Timer, so that Timer is cancelled only
                    // by the next page start or by onDestroy.
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    };
                    timer.schedule(task, 5000);
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                if (webView.canGoBack()) {
                    isInd = false;
                } else {
                    isInd = true;
                }
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     final JsResult result) {
                // The OK button is the only way to close this dialog, and it confirms the JsResult
                // the page is waiting on. Returning true suppresses the default alert.
                AlertDialog.Builder builder = new AlertDialog.Builder(RegularWebHisActivity.this);
                builder.setTitle("提示");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        result.confirm();
                    }
                });
                builder.setCancelable(false);
                builder.create().show();
                return true;
            }

            public void onReceivedTitle(WebView view, String title) {
                // Titles of 10 characters or fewer become the screen title, and longer ones leave
                // it unchanged.
                super.onReceivedTitle(view, title);
                //从WEB中文件中的Title中获取值，得到标题

                if (title.length()<=10) {
                    setTitle(title);
                }
                // The right button shows only for this exact title literal. Any other page title
                // hides it, overriding the isCard setup from onCreate.
                if (title.equals("我的卡券")) {
                    btn_right.setText("历史卡券");
                    btn_right.setVisibility(View.VISIBLE);
                    btn_right.setTextColor(0xFFFFFFFF);
                } else {
                    btn_right.setVisibility(View.GONE);
                }
            }
        });
    }

    private void iniData() {
        // Always starts the query with "?". For example, HOME_URL + "/x.html" becomes HOME_URL +
        // "/x.html?userId=U&Authorization=T".
        url = url + "?userId=" + MyUsweReceiver.userIdFc + "&Authorization=" + authorization;

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Reaches a static config callback inside WebView through private fields via reflection and
     * sets its window manager. Every failure is swallowed, and a null callback returns early.
     */
    public void setConfigCallback(WindowManager windowManager) {
        try {
            Field field = WebView.class.getDeclaredField("mWebViewCore");
            field = field.getType().getDeclaredField("mBrowserFrame");
            field = field.getType().getDeclaredField("sConfigCallback");
            field.setAccessible(true);
            Object configCallback = field.get(null);

            if (null == configCallback) {
                return;
            }

            field = field.getType().getDeclaredField("mWindowManager");
            field.setAccessible(true);
            field.set(configCallback, windowManager);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the timeout Timer first so no dismiss task stays scheduled after the WebView is
        // destroyed. It then passes null to setConfigCallback.
        if (timer != null) {
            timer.cancel();
        }
        webView.clearCache(true);
        webView.clearHistory();
        webView.removeAllViews();
        webView.destroy();
        setConfigCallback(null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back closes a showing progress dialog, otherwise it finishes the screen. The key then
        // also goes to the base implementation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private class JsInterface {
        private Context mContext;

        public JsInterface(Context context) {
            mContext = context;
        }

        @JavascriptInterface
        public void showInfoFromJs() {
            Intent intent = new Intent(RegularWebHisActivity.this, LoginActivity.class);
            startActivity(intent);

            finish();
        }
    }




}
