/*
 * Shows a web page in a fixed-width centered dialog and lets that page drive native navigation.
 * The constructor adds the stored access token, the app version code and the user's recommend code
 * to the URL. onCreate sets up the WebView and exposes a JSCallback under the name
 * "AndroidWorldCapWebView". openPage then maps an integer type to an activity to start, or, for
 * type 11, closes the dialog and passes targetUrl to the ResultListener. A plain tap on the
 * WebView also opens targetUrl in AgentWebActivity.
 */
package com.zl.newenergy.dialog;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zl.newenergy.utils.DebugLog;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.bean.JSCallback;
import com.zl.newenergy.ui.activity.AgentWebActivity;
import com.zl.newenergy.ui.activity.CaptureActivity;
import com.zl.newenergy.ui.activity.CustomerRecordActivity;
import com.zl.newenergy.ui.activity.MainActivity;
import com.zl.newenergy.ui.activity.MallActivity;
import com.zl.newenergy.ui.activity.OrderListActivity;
import com.zl.newenergy.ui.activity.RechargeActivity;
import com.zl.newenergy.ui.activity.TicketActivity;
import com.zl.newenergy.ui.activity.WalletActivity;
import com.zl.newenergy.utils.SpUtils;
import com.sollevia.fastlib.utils.DensityUtils;
import com.sollevia.fastlib.utils.DeviceUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class DialogWebView extends Dialog {

    @BindView(R.id.wb)
    WebView mWb;
    @BindView(R.id.iv_pic)
    AppCompatImageView mIvPic;
    /**
     * Held weakly so a dialog that outlives its activity does not keep it alive; the WebView click
     * handler checks for null before using it.
     */
    private WeakReference<Context> contextRef;
    private String url;
    /**
     * Link opened by a tap on the WebView and handed to the listener when openPage(11) runs.
     */
    private String targetUrl;

    /**
     * Optional; openPage null-checks it before calling.
     */
    public ResultListener listener;

    public DialogWebView(@NonNull Context context, String url, String targetUrl, ResultListener listener) {
        super(context, R.style.TipsDialog);
        // Parsed from the URL as passed in, so the query checks below see the caller's parameters,
        // not the ones appended here.
        Uri uri = Uri.parse(url);
        contextRef = new WeakReference<>(context);
        String token = SpUtils.getString("accessToken", "");
        // Without a stored token the URL is used unchanged, and no version or recommend code is
        // added either.
        if (!TextUtils.isEmpty(token)) {
            // With no query string a "?" is started. Example: URL "p", token "t", version code 12
            // gives "p?accessToken=t&version=12".
            if (TextUtils.isEmpty(uri.getQuery())) {
                url = String.format("%s?accessToken=%s&version=%s", url, token, DeviceUtils.getVersionCode(AppApplication.getContext()));
            } else {
                // An existing query is extended with "&", and accessToken and version are each
                // added only if the caller did not supply them, so values already in the URL are
                // kept.
                String accessToken = uri.getQueryParameter("accessToken");
                String version = uri.getQueryParameter("version");
                if (TextUtils.isEmpty(accessToken)) {
                    url = String.format("%s&accessToken=%s", url, token);
                }
                if (TextUtils.isEmpty(version)) {
                    url = String.format("%s&version=%s", url, DeviceUtils.getVersionCode(AppApplication.getContext()));
                }
            }

            // 追加推荐码
            String selfRecommendCode = SpUtils.getString("self_recommend_code", "");
            // Appended with "&" even when the branch above started the query, which is correct
            // because a "?" is always present by then.
            if (!TextUtils.isEmpty(selfRecommendCode)) {
                if (TextUtils.isEmpty(uri.getQueryParameter("recommendCode"))) {
                    url = String.format("%s&recommendCode=%s", url, selfRecommendCode);
                }
            }
        }
        DebugLog.logLoad(url);
        this.url = url;
        this.targetUrl = targetUrl;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wb);
        ButterKnife.bind(this);
        mWb.setWebViewClient(new DialogWebViewClient(this));
        mWb.setBackgroundColor(0);
        WebSettings webSetting = mWb.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setLoadsImagesAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSetting.setBuiltInZoomControls(true);
        webSetting.setSupportZoom(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);

        mWb.addJavascriptInterface(new JSCallback(this), "AndroidWorldCapWebView");
        mWb.loadUrl(url);
        mWb.setOnClickListener(view -> {
            Context context = contextRef.get();
            if (context != null) {
                AgentWebActivity.openUrl(context, "", targetUrl);
                this.dismiss();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = this.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            decorView.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = (int) DensityUtils.dp2px(getContext(), 300);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.PopScaleAnimStyle);
        }
    }

    @OnClick(R.id.iv_pic)
    public void onViewClicked() {
        this.dismiss();
    }

    /**
     * Types 1 to 4 reuse MainActivity through SINGLE_TOP and CLEAR_TOP and mark the wanted tab or
     * screen with an extra whose key and value are the same string. Types 5 to 10 and 12 open
     * their own activities. Type 11 starts nothing. Any other value leaves the intent without a
     * component, so it is started only if canResolve finds a match.
     */
    public void openPage(int type) {
        Intent intent = new Intent();
        switch (type) {
            case 1: // 首页
                intent.setComponent(new ComponentName(getContext(), MainActivity.class));
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("backToHome", "backToHome");
                break;
            case 2: // 服务
                intent.setComponent(new ComponentName(getContext(), MainActivity.class));
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("backToService", "backToService");
                break;
            case 3: // 通知
                intent.setComponent(new ComponentName(getContext(), MainActivity.class));
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("backToMsg", "backToMsg");
                break;
            case 4:
                intent.setComponent(new ComponentName(getContext(), MainActivity.class));
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("modify_phone", "modify_phone");
                break;
            case 5: // 充电订单
                intent.setComponent(new ComponentName(getContext(), OrderListActivity.class));
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            case 6: // 商城
                intent.setComponent(new ComponentName(getContext(), MallActivity.class));
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            case 7: // 我的钱包
                intent.setComponent(new ComponentName(getContext(), WalletActivity.class));
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            case 8: // 客服记录
                intent.setComponent(new ComponentName(getContext(), CustomerRecordActivity.class));
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            case 9: // 优惠券列表
                intent.setComponent(new ComponentName(getContext(), TicketActivity.class));
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            case 10: // 扫码
                intent.setComponent(new ComponentName(getContext(), CaptureActivity.class));
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            case 11:
                // Dismissed before the callback so the listener can open another screen without
                // this dialog still on top.
                this.dismiss();
                if (listener != null) {
                    listener.onResult(targetUrl);
                }
                // Returns early so the empty intent is never passed to canResolve or
                // startActivity.
                return;
            case 12: // 充值
                intent.setComponent(new ComponentName(getContext(), RechargeActivity.class));
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            default:
                break;
        }

        // Guards startActivity, which would throw if no activity matched the intent.
        if (canResolve(intent, getContext())) {
            getContext().startActivity(intent);
        }
    }

    /**
     * Returns true only when at least one activity accepts the intent with the default category
     * (MATCH_DEFAULT_ONLY); a null intent gives false.
     */
    private boolean canResolve(Intent intent, Context context) {
        if(intent == null) {
            return false;
        }
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);

        return list.size() > 0;

    }

    /**
     * Receives targetUrl when the web page asks for type 11.
     */
    public interface ResultListener {
        void onResult(String url);
    }
}
