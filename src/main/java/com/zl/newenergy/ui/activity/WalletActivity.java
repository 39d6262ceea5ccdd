/*
 * Shows the member's wallet balances, which SpUtils holds as amounts in cents under fixed keys,
 * converted to yuan with two decimals. Cached values are drawn as soon as the views exist.
 * onResume then asks WalletApi for fresh balances each time the screen comes back, and
 * saveBalances writes a response object's keys back to SpUtils and redraws. A pay_orderId extra,
 * on the starting intent or on a later one delivered to this instance, triggers a payment-result
 * query. Clicks open the recharge, invoice or refund screens or show a short tip.
 */
package com.zl.newenergy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.WalletApi;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.dialog.TipDialog;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.NetworkUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletActivity extends ToolbarActivity {

    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_use_money)
    TextView mTvUseMoney;
    @BindView(R.id.tv_pack_money)
    TextView mTvPackMoney;
    @BindView(R.id.tv_group_money)
    TextView mTvGroupMoney;
    @BindView(R.id.tv_wx_money)
    TextView mTvWxMoney;
    @BindView(R.id.tv_refund_money)
    TextView mTvRefundMoney;
    @BindView(R.id.tv_open_invoice)
    TextView mTvOpenInvoice;

    /**
     * Treats the string as cents and returns yuan with two places, rounding half up: "1234" gives
     * "12.34", "5" gives "0.05" and "123.5" gives "1.24". A non-numeric string makes the
     * BigDecimal constructor throw NumberFormatException.
     */
    private String toYuan(String money) {
        return new BigDecimal(money).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private void initBalances() {
        updateBalances();
    }

    private void updateBalances() {
        mTvMoney.setText(toYuan(SpUtils.getString("chargeBalance", "0")));
        mTvUseMoney.setText(toYuan(SpUtils.getString("availableBalance", "0")));
        // Pack money adds the two stored balances before converting, so rounding is applied once
        // to the total; for example 150 and 50 give "2.00".
        mTvPackMoney.setText(new BigDecimal(SpUtils.getString("actBalance", "0"))
                .add(new BigDecimal(SpUtils.getString("givenBalance", "0")))
                .divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString());
        mTvGroupMoney.setText(toYuan(SpUtils.getString("groupBalance", "0")));
        mTvWxMoney.setText(toYuan(SpUtils.getString("wxBalance", "0")));
        mTvRefundMoney.setText(toYuan(SpUtils.getString("refundBalance", "0")));
        // The invoice entry is hidden only when groupType is "2" and blockedType is "1"; any other
        // pair, including the "0" defaults, shows it.
        if (TextUtils.equals(SpUtils.getString("groupType", "0"), "2") && TextUtils.equals(SpUtils.getString("blockedType", "0"), "1"))
            mTvOpenInvoice.setVisibility(View.GONE);
        else
            mTvOpenInvoice.setVisibility(View.VISIBLE);
    }

    private void loadWallet() {
        // An empty memberId is sent when no id is stored.
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", SpUtils.getString("id", ""));
        // The request body is the params map serialised to JSON with the application's Gson; the
        // observer receives the result along with the activity and its disposables.
        RetrofitHelper
                .getInstance()
                .create(WalletApi.class)
                .getMemberBalance(AppApplication.getGson().toJson(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new WalletInfoObserver(this, disposables));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("我的钱包");
        // Cached balances are drawn first, so the screen is not blank while loadWallet runs from
        // onResume.
        initBalances();
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("pay_orderId")))
            queryPayResult(getIntent().getStringExtra("pay_orderId"));
    }

    public void queryPayResult(String orderNo) {
        // Without a connection the query is dropped after a toast and is not retried.
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(R.string.connect_error);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("outTradeNo", orderNo);
        RetrofitHelper
                .getInstance()
                .create(WalletApi.class)
                .queryPayResult(AppApplication.getGson().toJson(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new PayResultObserver(this, getLoadingDialog(), disposables));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles a pay_orderId arriving on an intent delivered to the already running activity,
        // the same way initViews handles the starting intent.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("pay_orderId")))
            queryPayResult(intent.getStringExtra("pay_orderId"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so balances refresh after returning from the recharge, refund or
        // invoice screens this activity opens.
        loadWallet();
    }

    @OnClick({R.id.tv_group_desc, R.id.tv_open_invoice, R.id.btn_change, R.id.ll_money, R.id.ll_refund_money, R.id.ll_wx_money, R.id.ll_group, R.id.tv_refund, R.id.tv_wx_desc, R.id.ll_pack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.tv_group_desc:
                new TipDialog(this, null, "仅限企业用户使用", null, null, null).show();
                break;
            case R.id.tv_wx_desc:
                new TipDialog(this, null, "仅限公众号内使用", null, null, null).show();
                break;
            case R.id.btn_change:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            case R.id.tv_open_invoice:
                startActivity(new Intent(this, InvoiceActivity.class));
                break;
            case R.id.tv_refund:
                startActivity(new Intent(this, RefundActivity.class));
                break;
        }
    }

    /**
     * Copies every key of the object into SpUtils as a string, overwriting earlier values, then
     * redraws the labels from the store; keys the labels do not read are stored too.
     */
    public void saveBalances(JSONObject jsonObject) throws JSONException {
        Iterator<String> it = jsonObject.keys();
        while (it.hasNext()) {
            String key = it.next();
            SpUtils.putString(key, jsonObject.getString(key));
        }
        updateBalances();
    }
}
