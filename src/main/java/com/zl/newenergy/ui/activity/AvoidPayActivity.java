/*
 * Shows and changes a payment setting tracked by two flags: whether it is opened and whether it is
 * preferred over the account balance. The two int fields drive the three button states in
 * refreshPayButton, and the same fields choose what a click does. onResume queries the state each
 * time the screen is shown. A click either queries again with a dialog allowed or sends a new pay
 * type. buildSignedUrl builds an MD5-signed query URL from the given parameters and a client key.
 */
package com.zl.newenergy.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.ApiService2;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.dialog.TipDialog;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.Md5Utils;
import com.sollevia.fastlib.utils.NetworkUtils;
import com.sollevia.fastlib.widget.ButtonBgUi;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AvoidPayActivity extends ToolbarActivity {

    @BindView(R.id.btn_open)
    ButtonBgUi mBtnOpen;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    int opened = 0;//是否已开通无感支付
    int priority = 0;//是否设置优先使用无感支付 0为否

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("无感支付");
    }

    /**
     * Covers three states: not opened; opened but not preferred; opened and preferred, which alone
     * shows the tip text. Any nonzero value counts as set.
     */
    final void refreshPayButton() {
        if (opened == 0) {
            mTvTips.setVisibility(View.INVISIBLE);
            mBtnOpen.setText("立即开通");
        } else {
            if (priority == 0) {
                mTvTips.setVisibility(View.INVISIBLE);
                mBtnOpen.setText("优先使用无感支付");
            } else {
                mTvTips.setVisibility(View.VISIBLE);
                mBtnOpen.setText("我需要设置优先使用账户余额付款");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The caller always gets RESULT_OK when the screen is left by back press.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queried again on every resume without a dialog, so the flags follow changes made while
        // the screen was away.
        queryStatus(false);
    }

    @OnClick(R.id.btn_open)
    public void onViewClicked() {
        // Same three cases as refreshPayButton: not opened queries with showDialog true; not
        // preferred asks for confirmation before sending payType 1; preferred sends payType 0 at
        // once.
        if (opened == 0) {
            queryStatus(true);
        } else {
            if (priority == 0) {
                new TipDialog(this, "", "是否设置优先使用无感支付 ", "再想想", "好", () -> requestPayType(1)).show();
            } else {
                requestPayType(0);
            }
        }

    }

    //查询开启设置
    private void queryStatus(boolean showDialog) {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(R.string.connect_error);
            return;
        }
        // The status query sends an empty JSON object as its body.
        RetrofitHelper.getInstance()
                .create(ApiService2.class)
                .queryPayStatus("{}")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new OpenCallback(this, getLoadingDialog(), disposables, showDialog));
    }

    /**
     * The sign is the MD5 of the four values joined in sorted key order (appid, mobile,
     * redirect_url, trace_no) with clientKey appended. For example, appid A, phone P, traceNo T,
     * redirect R and key K sign the text APRTK. Only redirect_url is URL-encoded in the result,
     * and it is signed in its unencoded form.
     */
    String buildSignedUrl(String baseUrl, String appid, String phone, String traceNo, String redirectUrl, String clientKey) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        params.put("appid", appid);
        params.put("mobile", phone);
        params.put("trace_no", traceNo);
        params.put("redirect_url", redirectUrl);
        // 按参数名排序后拼接参数值
        Object[] keys = params.keySet().toArray();
        Arrays.sort(keys);
        StringBuilder toSignStr = new StringBuilder();
        for (Object key : keys) {
            // No separators are added between values, and a null value appends the text null.
            toSignStr.append(params.get(key));
        }
        toSignStr.append(clientKey);
        // 计算MD5
        String md5Str = Md5Utils.encode(toSignStr.toString());
        return String.format(Locale.CHINA, "%s?appid=%s&mobile=%s&trace_no=%s&redirect_url=%s&sign=%s",
                baseUrl,
                appid,
                phone,
                traceNo,
                URLEncoder.encode(redirectUrl, "UTF-8"),
                md5Str);
    }

    /**
     * payType 1 is sent to make the setting preferred and 0 to stop preferring it; when offline
     * the request is not sent and the flags stay unchanged.
     */
    private void requestPayType(int payType) {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(R.string.connect_error);
            return;
        }
        Map<String, Integer> map = new HashMap<>();
        map.put("payType", payType);
        RetrofitHelper.getInstance()
                .create(ApiService2.class)
                .setPayType(AppApplication.getGson().toJson(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new PayTypeCallback(this, getLoadingDialog(), disposables, payType));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_avoid_pay;
    }
}
