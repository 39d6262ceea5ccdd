/*
 * Hosts a single web page inside a WebView that is created at runtime, with the user id and token
 * from shared preferences appended to the address given in the starting Intent. onCreate reads the
 * extras and registers a broadcast receiver. onPostCreate then builds the final URL and creates
 * and loads the WebView. The WebViewClient and WebChromeClient route every link back through
 * loadUrl, show a timed progress dialog, turn JavaScript alerts into native dialogs and pick the
 * screen title. onDestroy tears down the WebView and the receiver.
 */
package com.pelmerix.primeunioncharge.ui.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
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
import com.pelmerix.primeunioncharge.utils.ThirdUtil.MyUsweReceiver;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

public class RegularWebBananaActivity extends BaseActivity {
    private WebView webView;
    private LinearLayout webviewly;
    private LinearLayout web_fragment_title;
    /**
     * Counts link navigations intercepted in shouldOverrideUrlLoading; nothing else changes it.
     */
    private int flag = 0;
    private Boolean isForgotPassword = false;
    private Boolean skipAuthParams = false;
    private Boolean is_dialog = false;
    private Boolean is_car = false;
    /**
     * Static, so every instance of this activity shares it. onCreate sets it, iniData extends it,
     * and initWeb loads whatever it holds at that point.
     */
    public static String url;
    private String authorization;
    private int UserId, useridcz;
    private TextView btn_left, btn_right;
    private String title, number;
    private TextView tv_title;
    private ProgressDialog dialog = null;
    private boolean isIndex = false, isCard = false, isInd = true, isPointsPage = true;
    private String intentUserId;
    public static final String GBWXSYC = "INETNTS";
    private boolean isdoubou=false;
    private boolean iswybs=false;
    private boolean isaacx=false;
    public static final String INETNTUSERID ="INETNTUSERID";
    /**
     * Copies the "USERID" int extra into lastUserId, or 0 when the extra is absent. It stays
     * active from registerBoradcastReceiver in onCreate until unregisterReceiver in onDestroy.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(INETNTUSERID)) {
                lastUserId = intent.getIntExtra("USERID", 0);
            }
        }
    };
    /**
     * Static and starts at 1, so it reads 1 until the first matching broadcast arrives.
     */
    public  static int lastUserId=1;
    @Override
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_webview);
        // Falls back to 1 when no "userid" is stored, and the token falls back to an empty string.
        UserId = TheSharePrefencesManager.get("userid", 1);
        authorization = TheSharePrefencesManager.get("token", "");
        // The starting Intent must carry an extras Bundle, because each read below calls
        // getExtras() without a null check.
        url = getIntent().getExtras().getString("web_url", "");
        //处理充值传入参数问题
        if (url.indexOf("worldcup/recharge") != -1){
            // For example, ".../worldcup/recharge" with UserId 7 becomes
            // ".../worldcup/recharge?7". Because the URL now contains "?", iniData later joins its
            // parameters with "&".
            url=url+"?"+UserId;
        }
        title = getIntent().getExtras().getString("WEB_TITLE", "");
        intentUserId = "" + getIntent().getExtras().getInt("WEB_USERID", 0);

        number = getIntent().getExtras().getString("WEB_NUMBER", "");
        // Absent boolean extras read as false. This also overwrites isPointsPage's field default
        // of true when "WEB_WDJF" is not supplied.
        is_dialog = getIntent().getExtras().getBoolean("WEB_FLAST");
        iswybs = getIntent().getExtras().getBoolean("WEB_ISWYBS");
        isaacx = getIntent().getExtras().getBoolean("WEB_ISAACX");
        isForgotPassword = getIntent().getExtras().getBoolean("WEB_ISNUM");
        is_car = getIntent().getExtras().getBoolean("WEB_ISCAR");
        isIndex = getIntent().getExtras().getBoolean("WEB_ISINDEX");
        isCard = getIntent().getExtras().getBoolean("WEB_ISCARD");
        isPointsPage = getIntent().getExtras().getBoolean("WEB_WDJF");
        // When true, iniData leaves the URL without the userId and Authorization parameters.
        skipAuthParams = getIntent().getExtras().getBoolean("WEB_ISWXFW");
        web_fragment_title = (LinearLayout) findViewById(R.id.web_base_title);
        web_fragment_title.setVisibility(View.GONE);
        setTitle(title);

        btn_left = (TextView) super.findViewById(R.id.btn_left);
        btn_right = (TextView) super.findViewById(R.id.btn_right);
        // Closes the screen directly, whatever history the WebView holds.
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        registerBoradcastReceiver();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        UserId = TheSharePrefencesManager.get("userid", 1);
        intentUserId = "" + getIntent().getExtras().getInt("WEB_USERID", 0);
        try {
            iniData();
            initWeb();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initWeb() {
        // Built on the application context and added to the webviewly container. onDestroy removes
        // it from that same container.
        webView = new WebView(getApplicationContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        webviewly = (LinearLayout) findViewById(R.id.webviewly);
        webView.setLayoutParams(params);
        webviewly.addView(webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        // The page load is started before the remaining settings, the JavaScript bridge and the
        // clients are installed below.
        webView.loadUrl(url);

        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(false);
        settings.setDomStorageEnabled(true);  //开启DOM storage API 功能
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);  //开启缓存
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);  //开启本地缓存
        // Page scripts reach JsInterface through a global object named "AndroidWebView".
        webView.addJavascriptInterface(new RegularWebBananaActivity.JsInterface(this), "AndroidWebView");
        webView.setWebViewClient(new WebViewClient() {
            // Always returns true, so the WebView never navigates by itself. The refund address
            // closes the activity, and any other URL is reloaded and then loaded explicitly here.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if ("http://203.0.113.10/appH5/refund.html".equals(url)) {
                    finish();
                } else {
                    // isdoubou becomes true only when the URL contains "myCard.html" and WEB_WDJF
                    // was true. For example, ".../myCard.html?id=3" with WEB_WDJF false gives
                    // false, and any other URL also gives false.
                    if(url.indexOf("myCard.html")!=-1){
                        if (isPointsPage){
                            isdoubou=true;
                        }else {
                            isdoubou=false;
                        }

                    }else {
                        isdoubou=false;
                    }
                    view.reload();
                    view.loadUrl(url);
                    LogUtils.e(url);
                    flag++;
                }
                return true;
            }

            // With WEB_FLAST set, each page start replaces any showing progress dialog with a new
            // one that a touch outside can cancel.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (is_dialog) {
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                            dialog = ProgressDialog.show(RegularWebBananaActivity.this, null, "页面加载中，请稍后...");
                        } else {
                            dialog = ProgressDialog.show(RegularWebBananaActivity.this, null, "页面加载中，请稍后...");
                        }
                    } else {
                        dialog = ProgressDialog.show(RegularWebBananaActivity.this, null, "页面加载中，请稍后...");
                    }
                    dialog.setCanceledOnTouchOutside(true);
                    // Each page start gets its own Timer. After 5000 ms its task dismisses the
                    // dialog if it is still up and then cancels that Timer, so the timer's thread
                    // stops after its single run.
                    final Timer timer = new Timer();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            timer.cancel();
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
                // The dialog cannot be cancelled, so the page's alert call stays pending until OK
                // confirms the JsResult. Returning true stops the WebView's default alert.
                AlertDialog.Builder builder = new AlertDialog.Builder(RegularWebBananaActivity.this);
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

            // Titles of 10 characters or fewer are shown. A longer title leaves the previous title
            // in place unless WEB_ISWYBS is set, in which case a fixed label chosen by WEB_ISAACX
            // replaces it. For example, a 14-character title with WEB_ISWYBS false changes
            // nothing.
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.d("ANDROID_LAB", "TITLE=" + title);

                if (title.length() > 10) {
                    if (iswybs) {
                        if (isaacx){
                            setTitle("安安出行");
                        }else {
                            setTitle("VV租行");
                        }
                    }
                } else {
                    setTitle(title);
                    if (iswybs) {
                        if (isaacx){
                            setTitle("安安出行");
                        }else {
                            setTitle("VV租行");
                        }
                    }
                }
            }
        });
    }

    private void iniData() {
        // Adds "?" when the URL has no query yet and "&" otherwise. For example, ".../a" becomes
        // ".../a?userId=U&Authorization=T", and ".../a?x=1" becomes
        // ".../a?x=1&userId=U&Authorization=T".
        if (!skipAuthParams) {
            url = url + (url.contains("?") ? "&" : "?") + "userId=" + MyUsweReceiver.userIdFc + "&Authorization=" + authorization;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Uses reflection to walk WebView's private fields down to a static config callback and sets
     * its window manager field. Any missing field or access error is silently ignored.
     */
    public void setConfigCallback(WindowManager windowManager) {
        try {
            Field field = WebView.class.getDeclaredField("mWebViewCore");
            field = field.getType().getDeclaredField("mBrowserFrame");
            field = field.getType().getDeclaredField("sConfigCallback");
            field.setAccessible(true);
            Object configCallback = field.get(null);

            // With no callback object there is no window manager reference to replace.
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
        // Detaches and destroys the WebView and clears the static callback's window manager with
        // null. It then unregisters the receiver that onCreate registered and only after that
        // calls super.
        webviewly.removeView(webView);
        webView.clearCache(true);
        webView.clearHistory();
        webView.removeAllViews();
        webView.destroy();
        setConfigCallback(null);
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back first closes a showing progress dialog. Otherwise it finishes the activity without
        // stepping back through page history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            } else {
                finish();
            }
        }
        // The key is still passed to the base implementation after the handling above.
        return super.onKeyDown(keyCode, event);
    }


    private class JsInterface {
        private Context mContext;

        public JsInterface(Context context) {
            mContext = context;
        }

        @JavascriptInterface
        public void showInfoFromJs() {
            Intent intent = new Intent(RegularWebBananaActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Must be paired with the unregisterReceiver call in onDestroy, which assumes registration
     * happened here.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(INETNTUSERID);
        registerReceiver(mBroadcastReceiver, myIntentFilter);

    }
}
