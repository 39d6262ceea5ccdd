/*
 * Shows a web page in a WebView that is built in code, using a URL and options taken from the
 * intent extras, and keeps all link navigation inside that view. onCreate reads the extras and
 * wires the title buttons, then onPostCreate appends the user id and token as query parameters and
 * creates and loads the WebView. The view's clients show a timed loading dialog, record whether
 * web history can go back (the left button uses this), and update the title and right button from
 * each page title. A broadcast receiver updates the shared static lastUserId, a JavaScript bridge
 * lets pages open the login screen, and onDestroy tears down the timer, WebView and receiver.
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
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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

public class RegularWebActivity extends BaseActivity {
    /**
     * Broadcast action matched by the receiver below and used in registerBoradcastReceiver.
     */
    public static final String INETNTUSERID = "INETNTUSERID";
    public static final String GBWXSYC = "INETNTS";
    /**
     * Static, so it is shared by all instances; the receiver sets it from the "USERID" extra, or 0
     * when that extra is missing.
     */
    public static int lastUserId = 1;
    /**
     * Static and rewritten by onCreate, iniData, initWeb and the right button, so it holds the
     * last URL any instance built.
     */
    public static String url;
    private int UserId;
    private String authorization;
    private TextView btn_left;
    private TextView btn_right;
    private String intentUserId;
    private LinearLayout webviewly;
    private LinearLayout web_fragment_title;
    private WebView webView;
    private String number;
    private int flag = 0;
    private Boolean CZMM = false;

    private Boolean is_dialog = false;
    private Boolean is_car = false;
    private TextView tv_title;
    private String title;
    private ProgressDialog dialog = null;
    private Timer timer;
    /**
     * isInd is true while the WebView has no back history; onPageFinished sets it and the left
     * button reads it to choose between closing the screen and going back.
     */
    private boolean isIndex = false;
    private boolean isCard = false;
    private boolean isInd = true;
    private boolean iswdjf = true;
    private boolean isdoubou = false;
    private boolean iswybs = false;
    private boolean isaacx = false;
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        //广播接收器
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(INETNTUSERID)) {
                lastUserId = intent.getIntExtra("USERID", 0);
            }
        }
    };
    private int useridcz;

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_webview);
        // Stored user id defaults to 1 and the token to an empty string when nothing is saved.
        UserId = TheSharePrefencesManager.get("userid", 1);
        authorization = TheSharePrefencesManager.get("token", "");

        // Needs the intent to carry extras, or getExtras() returns null and this line throws. Only
        // the path is set here; iniData adds the query, so "/appH5/a.html" becomes HOME_URL +
        // "/appH5/a.html?userId=…&Authorization=…".
        url = TheHTTPConfig.HOME_URL + getIntent().getExtras().getString("web_url", "");
        title = getIntent().getExtras().getString("WEB_TITLE", "");
        intentUserId = "" + getIntent().getExtras().getInt("WEB_USERID", 0);
        number = getIntent().getExtras().getString("WEB_NUMBER", "");
        // getBoolean returns false for a missing key, so every option that is not passed stays
        // off.
        is_dialog = getIntent().getExtras().getBoolean("WEB_FLAST");//判断是否显示加载对话框
        iswybs = getIntent().getExtras().getBoolean("WEB_ISWYBS");
        isaacx = getIntent().getExtras().getBoolean("WEB_ISAACX");//判断是否是安安车行
        CZMM = getIntent().getExtras().getBoolean("WEB_ISNUM");//判断是否重置密码
        is_car = getIntent().getExtras().getBoolean("WEB_ISCAR");
        isIndex = getIntent().getExtras().getBoolean("WEB_ISINDEX");//判断首页
        isCard = getIntent().getExtras().getBoolean("WEB_ISCARD");//判断卡券
        iswdjf = getIntent().getExtras().getBoolean("WEB_WDJF");
        web_fragment_title = (LinearLayout) findViewById(R.id.web_base_title);
        web_fragment_title.setVisibility(View.GONE);
        btn_left = (TextView) super.findViewById(R.id.btn_left);
        btn_right = (TextView) super.findViewById(R.id.btn_right);

        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A refund screen always closes. Otherwise the page history decides: with back
                // history the WebView goes back, and without it the screen finishes.
                if (title.equals("退款")) {
                    finish();
                } else {
                    if (!isInd) {
                        if (isdoubou) {
                            webView.goBack();
                            isdoubou = false;
                        } else {
                            webView.goBack();
                        }

                    } else {
                        finish();
                    }
                }
            }
        });
        // The card entry shows the right button at once, before any page title arrives;
        // onReceivedTitle later hides or shows it again.
        if (isCard) {
            btn_right.setText("历史卡券");
            btn_right.setVisibility(View.VISIBLE);
            btn_right.setTextColor(Color.WHITE);
        }
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Loads the card-history page in the same view, with the same userIdFc and
                    // token query as iniData.
                    url = TheHTTPConfig.HOME_URL + "/appH5/history_card.html";
                    url = url + "?userId=" + MyUsweReceiver.userIdFc + "&Authorization=" + authorization;
                    webView.loadUrl(url);
                } catch (Exception e) {

                }
            }
        });
        // The receiver is registered here and unregistered in onDestroy.
        registerBoradcastReceiver();

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // iniData must run before initWeb, because initWeb loads the url field that iniData has
        // just completed with its query.
        UserId = TheSharePrefencesManager.get("userid", 1);
        intentUserId = "" + getIntent().getExtras().getInt("WEB_USERID", 0);
        try {
            iniData();
            initWeb();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 初始化WebView
     */
    private void initWeb() {
        // The view is built with the application context and added to the webviewly container in
        // code, not inflated from the layout.
        webView = new WebView(getApplicationContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webviewly = (LinearLayout) findViewById(R.id.webviewly);

        webView.setLayoutParams(params);
        webviewly.addView(webView);


        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);// 是否设置支持JavaScript

        // Password reset wins over the home page, which wins over the extras URL. The first two
        // branches replace url outright, so the query added by iniData is dropped for them.
        if (CZMM) {
            url = TheHTTPConfig.HOME_URL + "/appH5/forgotPassword.html?number=" + number;
            webView.loadUrl(url);
        } else if (isIndex) {
            if (isaacx) {
                url = "http://www.51anango.com/aaswx-web/index/index";
            } else {
                url = "http://www.vv-che.com/";
            }
            webView.loadUrl(url);
        } else {
            webView.loadUrl(url);
        }
        // 设置支持流行网页的方式，现在对一些流行网页，不可以忽略缩放情况。
        settings.setUseWideViewPort(true);
        // 关闭内置缩放控件
        settings.setBuiltInZoomControls(false);

        settings.setDomStorageEnabled(true);

// 使用默认缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
// 允许JS自动打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
// HTML5中激活本地缓存API(应用缓存api)
        settings.setAppCacheEnabled(true);
        // Exposes JsInterface to page scripts as the global object AndroidWebView.
        webView.addJavascriptInterface(new JsInterface(this), "AndroidWebView");


        // 如果页面中链接，如果希望点击链接继续在当前browser中响应，而不是新开Android的系统browser中响应该链接，必须覆盖webview的WebViewClient对象。
        webView.setWebViewClient(new WebViewClient() {


            // The refund URL closes the screen. Any other link reloads the current page and then
            // loads the target in this same view. Returning true stops the system from handling
            // the link itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if ((TheHTTPConfig.HOME_URL + "/appH5/refund.html").equals(url)) {
                    finish();
                } else {
                    // isdoubou becomes true only when the target contains "myCard.html" and iswdjf
                    // is set; every other link clears it.
                    if (url.indexOf("myCard.html") != -1) {
                        if (iswdjf) {
                            isdoubou = true;
                        } else {
                            isdoubou = false;
                        }
                    } else {
                        isdoubou = false;
                    }
                    view.reload(); //重新加载
                    view.loadUrl(url);
                    LogUtils.e(url);
                    flag++;
                }
                return true;
            }

            // When is_dialog is set, any dialog already showing is replaced by a new one. The
            // previous timer is cancelled so that only the newest page's 5000 ms timeout runs.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (is_dialog) {
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                            dialog = ProgressDialog.show(RegularWebActivity.this, null, "页面加载中，请稍后...");
                        } else {
                            dialog = ProgressDialog.show(RegularWebActivity.this, null, "页面加载中，请稍后...");
                        }
                    } else {
                        dialog = ProgressDialog.show(RegularWebActivity.this, null, "页面加载中，请稍后...");
                    }
                    dialog.setCanceledOnTouchOutside(true);
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            // Runs on the Timer's own thread and reads the dialog field when it
                            // fires, so it dismisses whichever dialog is current at that moment.
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    };
                    timer.schedule(timerTask, 5000);
                }
            }

            // Example: on the first page canGoBack() is false, so isInd becomes true and the left
            // button closes the screen; after one followed link it is false, so the button goes
            // back.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (webView.canGoBack()) {
                    isInd = false;
                } else {
                    isInd = true;
                }
            }
        });

        // Page alert() calls become a native dialog. It cannot be cancelled, so the script waits
        // until OK calls result.confirm().
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {

                AlertDialog.Builder b = new AlertDialog.Builder(RegularWebActivity.this);

                b.setTitle("提示");
                b.setMessage(message);
                b.setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });

                b.setCancelable(false);
                b.create().show();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                Log.d("ANDROID_LAB", "TITLE=" + title);

                // Titles longer than 10 characters are not shown. When iswybs is set, a fixed
                // title replaces both long and short titles. Example: a 12-character title with
                // iswybs false leaves the previous title in place.
                if (title.length() > 10) {

                    if (iswybs) {
                        if (isaacx) {
                            setTitle("安安出行");
                        } else {
                            setTitle("VV租行");
                        }
                    }
                } else {
                    setTitle(title);
                    if (iswybs) {
                        if (isaacx) {
                            setTitle("安安出行");
                        } else {
                            setTitle("VV租行");
                        }
                    }
                }


                // The right button is shown only when the page title matches the card-list title
                // exactly; on every other title it is hidden.
                if (title.equals("我的卡券")) {
                    btn_right.setText("历史卡券");
                    btn_right.setVisibility(View.VISIBLE);
                    btn_right.setTextColor(Color.WHITE);
                } else {
                    btn_right.setVisibility(View.GONE);

                }

            }

        });
    }

    /**
     * 初始化数据
     */
    private void iniData() {
        // Adds the query to whatever url holds at this point. Example: userIdFc 5 and token "abc"
        // give "...?userId=5&Authorization=abc".
        url = url + "?userId=" + MyUsweReceiver.userIdFc + "&Authorization=" + authorization;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 通过反射重置WebView内部ConfigCallback持有的WindowManager
     **/
    public void setConfigCallback(WindowManager windowManager) {
        // Follows a chain of private fields by reflection to reach a static callback and set its
        // window manager. It returns early when that callback is null, and any exception, such as
        // a field that does not exist on this runtime, leaves it doing nothing.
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

        // Cancelling the timer stops a pending dismiss from firing after teardown. The view is
        // detached from its container before it is cleared and destroyed.
        if (timer != null) {
            timer.cancel();
        }
        webviewly.removeView(webView);
        webView.clearCache(true);
        webView.clearHistory();
        webView.removeAllViews();

        webView.destroy();
        setConfigCallback(null);

        // mBroadcastReceiver is set when the field is declared, so this check always passes and it
        // is unregistered exactly once, pairing with the call in onCreate.
        if (mBroadcastReceiver != null) {//注销广播接收器
            unregisterReceiver(mBroadcastReceiver);
        }
        super.onDestroy();
    }


    /*监听back键*/

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key dismisses a showing dialog, or otherwise finishes the screen; unlike the
        // left button, it never steps back through web history. super.onKeyDown still runs
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(INETNTUSERID);
        //注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * mContext is stored, but the bridge method uses the outer activity instead.
     */
    private class JsInterface {

        private Context mContext;

        public JsInterface(Context context) {
            mContext = context;
        }

        /**
         * Page scripts call AndroidWebView.showInfoFromJs() to open LoginActivity and close this
         * screen.
         */
        @JavascriptInterface
        public void showInfoFromJs() {
            Intent intent = new Intent(RegularWebActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
