/*
 * Hosts an H5 page in a WebView built at runtime and lets that page start a payment through a
 * JavaScript bridge. onCreate reads the intent extras and registers a local broadcast receiver.
 * onPostCreate then builds the WebView, picks the URL and exposes JsInterface under the name
 * AndroidWorldCapWebView. When the page calls showInfoFromJs with type "ali", the order string is
 * paid through PayTask in doInBackground, and the outcome goes out as a GETPAYSTATUS local
 * broadcast that the receiver turns into a call to the page's paySuccessCallback with 1 or 0. Any
 * other type is parsed as JSON into a WXResult and handed to WXPayLogic.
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
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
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
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.http.okhttp.TheHTTPConfig;
import com.pelmerix.primeunioncharge.logic.PayForChargeLogic;
import com.pelmerix.primeunioncharge.model.pay.OrderInfoResponse;
import com.pelmerix.primeunioncharge.model.pay.wx.WXResult;
import com.pelmerix.primeunioncharge.utils.JsonToBeanUtils;
import com.pelmerix.primeunioncharge.utils.ThirdUtil.MyUsweReceiver;
import com.pelmerix.primeunioncharge.utils.pay.WXPayLogic;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * webview 显示h5 页面
 */
public class RegularWordCapWebActivity extends BaseActivity {
    private WebView webView;                                                    //webView
    /**
     * Static, so the value is shared through RegularWordCapWebActivity.url. initWeb may rewrite it
     * before loading.
     */
    public static String url;
    /**
     * Set to true in onCreate. Nothing in this class sets it back to false.
     */
    public static boolean isWeb = false;
    private String title;
    private String authorization;
    private TextView btn_left;                                                    //左边按钮
    private TextView btn_right;                                                    //右边按钮
    private TextView tv_title;
    private String intentUserId;

    private int UserId;
    private String number;
    private Boolean resetPasswordMode = false;
    /**
     * Action of the local broadcast that carries a payment result. The GETPAYSTATUSNUM int extra
     * holds 1 for success and 0 otherwise.
     */
    public static final String GETPAYSTATUS = "GETPAYSTATUS";
    public static final String GETPAYSTATUSNUM = "GETPAYSTATUSNUM";
    private LinearLayout webviewly;                                                            //webview的布局
    private LinearLayout web_fragment_title;// 标题

    private PayForChargeLogic payForChargeLogic;
    private String zfbOnderInfo;
    private String zfbOnder;
    /**
     * Request codes handled in doInBackground and onSuccess. ALIP runs PayTask with zfbOnderInfo,
     * and ALIPAY fetches an order from the server.
     */
    private final int ALIP = 20000;
    private final int ALIPAY = 20001;
    /**
     * Starts at 3 and is overwritten by the resultStatus parsed from the PayTask result.
     */
    int resultStatus = 3;

    /**
     * While true, every page start shows a loading dialog.
     */
    private Boolean is_dialog = true;
    private ProgressDialog dialog = null;

    private boolean isIndex = false;
    private boolean isCard = false;
    /**
     * webView 不能后退时为 true
     */
    private boolean isInd = true;
    /**
     * Written by mHandler just before it reports the value to the page.
     */
    private int payStatus;                                                                        //支付状态 0 失败 1成功

    private boolean wdjfEnabled = true;

    private boolean isdoubou = false;

    private boolean iswybs = false;

    private boolean acxMode;
    public boolean isfast = true;


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_webview);
        // Defaults to 1 when no user id is stored. initWeb appends it to URLs that contain
        // "activity".
        UserId = TheSharePrefencesManager.get("userid", 1);
        payForChargeLogic = new PayForChargeLogic();
        // getExtras() is dereferenced directly, so this screen must be started with extras or it
        // throws here.
        url = getIntent().getExtras().getString("web_url", "");
        title = getIntent().getExtras().getString("WEB_TITLE", "");
        number = getIntent().getExtras().getString("WEB_NUMBER", "");
        iswybs = getIntent().getExtras().getBoolean("WEB_ISWYBS");
        acxMode = getIntent().getExtras().getBoolean("WEB_ISAACX");

        // When true, initWeb ignores web_url and loads the forgot-password page built from
        // WEB_NUMBER.
        resetPasswordMode = getIntent().getExtras().getBoolean("WEB_ISNUM");

        web_fragment_title = (LinearLayout) findViewById(R.id.web_base_title);    //标题的toolbar
        web_fragment_title.setVisibility(View.GONE);                    //隐藏
        btn_left = (TextView) super.findViewById(R.id.btn_left);        //左边按钮
        btn_right = (TextView) super.findViewById(R.id.btn_right);
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isInd is true when the last finished page had no back history; then a press
                // steps back if it can, or closes the screen. Otherwise it always steps back once
                // in the WebView, whichever isdoubou branch runs.
                if (isInd) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                } else {
                    if (isdoubou) {
                        webView.goBack();
                        isdoubou = false;
                    } else {
                        webView.goBack();
                    }
                }
            }
        });

        // Paired with the unregister call in onDestroy, so payment results reach the page for the
        // whole life of the screen.
        registerBoradcastReceiver();
        isWeb = true;
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        UserId = TheSharePrefencesManager.get("userid", 1);
        // Falls back to "0" when WEB_USERID is absent.
        intentUserId = getIntent().getExtras().getString("WEB_USERID", "0");
        try {
            // Needs the views that onCreate inflated. Any exception here is only printed, which
            // leaves the screen without a page.
            initWeb();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @SuppressLint("JavascriptInterface")
    private void initWeb() {
        // Created with the application context and added to webviewly by hand. onDestroy removes
        // it from that layout before destroying it.
        webView = new WebView(getApplicationContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        webviewly = (LinearLayout) findViewById(R.id.webviewly);
        webView.setLayoutParams(params);
        webviewly.addView(webView);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Example: with WEB_NUMBER "123", the page loaded is HOME_URL +
        // "/appH5/forgotPassword.html?number=123".
        if (resetPasswordMode) {
            url = TheHTTPConfig.HOME_URL + "/appH5/forgotPassword.html?number=" + number;
            webView.loadUrl(url);
        } else {
            // Any URL containing "activity" gets the user id appended. For example,
            // ".../activity/list.html" with user id 7 becomes ".../activity/list.html?userId=7".
            if (url.indexOf("activity") != -1) {
                url += "?userId=" + UserId;
            }
            webView.loadUrl(url);
        }
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(false); // 不启用内置的缩放控件
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        // 设置缓存最大容量
        settings.setAppCacheMaxSize(1024 * 1024 * 8);
        // 获取webview 缓存当前路径
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        settings.setAppCachePath(appCachePath);

        settings.setAllowFileAccess(true);

        // Page scripts reach JsInterface as window.AndroidWorldCapWebView. Only its methods marked
        // @JavascriptInterface are callable.
        webView.addJavascriptInterface(new JsInterface(this), "AndroidWorldCapWebView");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the app's own pages load here, beside the pay bridge; others open in the browser.
                if (!url.startsWith(TheHTTPConfig.HOME_URL + "/")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                // App pages are reloaded and then loaded in this same WebView. Returning true
                // tells WebView the navigation was handled here.
                view.reload();
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // A dialog still showing from an earlier load is dismissed before the new one is
                // shown, so at most one loading dialog is visible.
                if (is_dialog) {
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                            dialog = ProgressDialog.show(
                                    RegularWordCapWebActivity.this, null,
                                    "页面加载中，请稍后...");
                        } else {
                            dialog = ProgressDialog.show(
                                    RegularWordCapWebActivity.this, null,
                                    "页面加载中，请稍后...");
                        }
                    } else {
                        dialog = ProgressDialog.show(
                                RegularWordCapWebActivity.this, null,
                                "页面加载中，请稍后...");
                    }

                    dialog.setCanceledOnTouchOutside(true);
                    // This one-shot timer dismisses the dialog after 5000 ms if the page has not
                    // finished by then. It then cancels its own Timer thread.
                    final Timer timer = new Timer();
                    TimerTask task = new TimerTask() {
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
                // Recomputed after every finished load, and read by the left button to decide
                // between leaving and going back.
                if (webView.canGoBack()) {
                    isInd = false;
                } else {
                    isInd = true;
                }

            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            // 处理javascript中的alert
            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     final JsResult result1) {
                // 构建一个Builder来显示网页中的对话框
                AlertDialog.Builder builder = new AlertDialog.Builder(RegularWordCapWebActivity.this);
                builder.setTitle("提示");
                builder.setMessage(message);
                builder.setPositiveButton(
                        android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(
                                    DialogInterface dialog,
                                    int which) {
                                // The page's script stays blocked at alert() until confirm() is
                                // called here.
                                result1.confirm();
                            }
                        });
                builder.setCancelable(false);
                builder.create().show();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // Titles containing "http", "net" or "api" are skipped, since they look like
                // addresses. For example, "Recharge" is shown but "api-page" is not.
                if (title.indexOf("http") != -1 || title.indexOf("net") != -1 || title.indexOf("api") != -1) {
                } else {
                    setTitle(title);
                }

            }
        });

    }

    private void iniData() {
        url += "?userId=" + MyUsweReceiver.userIdFc + "&Authorization=" + authorization;
    }


    @Override
    public void onPause() {
        super.onPause();
    }



    /**
     * Walks WebView's private fields mWebViewCore, then mBrowserFrame, then the static
     * sConfigCallback by reflection, and sets that object's mWindowManager. onDestroy passes null
     * to drop the reference held there. If any field is missing on the running platform, the
     * exception is swallowed and nothing changes.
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
        // The WebView is detached from its parent before destroy(), with its cache, history and
        // child views cleared first. setConfigCallback runs once the WebView is gone.
        webviewly.removeView(webView);

        webView.clearCache(true);
        webView.clearHistory();
        webView.removeAllViews();
        webView.destroy();
        setConfigCallback(null);

        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        }

        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back dismisses a showing loading dialog. Otherwise it closes the screen without stepping
        // back through WebView history. The event is still passed to super either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }



    /**
     * 广播
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(GETPAYSTATUS);
        // Registered with LocalBroadcastManager, so only broadcasts sent inside this app through
        // the same manager arrive.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, myIntentFilter);
    }


    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Passes the status to the page as a string. For example, 1 becomes
            // javascript:paySuccessCallback('1'), and a missing extra reads as 0.
            if (intent.getAction().equals(GETPAYSTATUS)) {
                int payStatus = intent.getIntExtra(GETPAYSTATUSNUM, 0);

                webView.loadUrl("javascript:paySuccessCallback('" + payStatus + "')");

            }
        }
    };

    /**
     * Sends the same page callback as the broadcast receiver, driven by Message.what. The value 0
     * reports failure and 1 reports success; other values are ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    payStatus = 0;
                    webView.loadUrl("javascript:paySuccessCallback('" + payStatus + "')");
                    break;

                case 1:
                    payStatus = 1;
                    webView.loadUrl("javascript:paySuccessCallback('" + payStatus + "')");

                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public Object doInBackground(int requestCode) throws Exception {
        Object result = null;
        switch (requestCode) {
            case ALIP:
                try {
                    // Pays with the raw order string that the page passed to showInfoFromJs.
                    PayTask pay = new PayTask(RegularWordCapWebActivity.this);
                    // 调用支付接口，获取支付结果

                    Map<String, String> result_gps = pay.payV2(zfbOnderInfo, true);
                    // Integer.valueOf throws if resultStatus is missing or not numeric. The catch
                    // below then prints it, no broadcast is sent, and the page gets no callback.
                    resultStatus = Integer.valueOf(result_gps.get("resultStatus"));

                    // Only status 9000 is reported to the page as 1. Every other status is
                    // reported as 0.
                    if (resultStatus == 9000) {

                        Intent mInt = new Intent(GETPAYSTATUS);
                        mInt.putExtra(GETPAYSTATUSNUM, 1);
                        // Delivered to mBroadcastReceiver, which forwards the status to the page's
                        // paySuccessCallback.
                        LocalBroadcastManager.getInstance(this).sendBroadcast(mInt);

                    } else {
                        Intent mInt = new Intent(GETPAYSTATUS);
                        mInt.putExtra(GETPAYSTATUSNUM, 0);
                        LocalBroadcastManager.getInstance(this).sendBroadcast(mInt);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case ALIPAY:
                // Asks the server for an order of the fixed amount 0.01 for the stored user id,
                // which defaults to 0. onSuccess receives the OrderInfoResponse.
                result = payForChargeLogic.payALiPay(0.01, TheSharePrefencesManager.get("userid", 0) + "", 0, 0);
                break;

            default:
                break;
        }

        return result;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case ALIPAY:
                OrderInfoResponse result_resp = (OrderInfoResponse) result;
                // Logs each "&"-separated field of the returned order string one by one.
                String[] str_arr = result_resp.getResult().split("&");
                for (int n = 0; n < str_arr.length; n++) {
                    Log.e("result", str_arr[n].toString());
                }
                orderInfo = result_resp.getResult();
                request(ALIP);
                break;
        }
    }

    private String orderInfo;


    /**
     * Keeps the Context handed over in initWeb, which is the activity itself, for WXPayLogic.
     */
    private class JsInterface {
        private Context mContext;

        public JsInterface(Context context) {
            mContext = context;
        }

        /**
         * 网页点击支付时，把订单号和调起支付需要的数据传给app
         *
         * @param zfbOnder 订单号
         * @param zfbResd  调起微信或支付宝需要的参数
         * @param payType  支付方式
         */
        @JavascriptInterface
        @SuppressWarnings("unused")
        public void showInfoFromJs(String zfbOnder, String zfbResd, String payType) {
            Toast.makeText(RegularWordCapWebActivity.this, "收到html信息", Toast.LENGTH_LONG).show();
            try {

                // Stored on the activity so doInBackground can read it when ALIP runs.
                zfbOnderInfo = zfbResd;
                RegularWordCapWebActivity.this.zfbOnder = zfbOnder;

                // Any payType other than "ali" is treated as WeChat, with zfbResd expected to be
                // the JSON of a WXResult. A null payType throws here.
                if (payType.equals("ali")) {    //支付宝

                    request(ALIP);

                } else {
                    Toast.makeText(RegularWordCapWebActivity.this, "收到html信息，微信", Toast.LENGTH_LONG).show();

                    JSONObject param = new JSONObject(zfbResd);
                    WXResult wx_result_resp = (WXResult) JsonToBeanUtils.toBean(param, WXResult.class);
                    new WXPayLogic(mContext, wx_result_resp).pay();
                }
            } catch (JSONException e) {
                // Malformed JSON on the WeChat path is only printed, and no payment starts.
                e.printStackTrace();
            }

        }
    }


}
