/*
 * Shows the stored balances on the refund screen and sends refund requests. initViews formats each
 * balance read from SpUtils into yuan text and builds the hint used by the confirmation dialog.
 * The commit button asks for confirmation through TipDialog and then sends type 1, while cancel
 * sends type 2 at once. Both clear pending requests first, and a successful reply shows a toast
 * and closes the screen.
 */
package com.zl.newenergy.ui.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.dialog.TipDialog;
import com.zl.newenergy.net.helper.BaseSubscriber;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.remote.api.PromptApi;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class RefundActivity extends ToolbarActivity {

    /**
     * Built in showBalances and handed to TipDialog, so showBalances must have run before a commit
     * click.
     */
    private SpannableStringBuilder hintText;

    @BindView(R.id.tv_reset_money)
    TextView mTvResetMoney;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_account_money)
    TextView mTvAccountMoney;
    @BindView(R.id.tv_pack_money)
    TextView mTvPackMoney;
    @BindView(R.id.tv_normal_money)
    TextView mTvNormalMoney;
    @BindView(R.id.tv_weChat_money)
    TextView mTvWeChatMoney;
    @BindView(R.id.tv_freeze_money)
    TextView mTvFreezeMoney;

    private void showBalances() {
        hintText = new SpannableStringBuilder("退款后重新充值或者取消退款可重新使用余额");
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(14, true);
        hintText.setSpan(span, 0, hintText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Each stored value is parsed as a decimal string, with "0" when the key is absent; a
        // non-numeric string makes the BigDecimal constructor throw. Dividing by 100 to two
        // places, rounding half up, turns "12345" into 123.45 and "5" into 0.05.
        BigDecimal availableBalance = new BigDecimal(SpUtils.getString("availableBalance", "0"));
        mTvResetMoney.setText(String.format("当前可退款金额  %s元", availableBalance.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString()));
        BigDecimal allBalance = new BigDecimal(SpUtils.getString("allBalance", "0"));
        mTvAccountMoney.setText(String.format("%s元", allBalance.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString()));
        BigDecimal actBalance = new BigDecimal(SpUtils.getString("actBalance", "0"));
        mTvPackMoney.setText(String.format("%s元", actBalance.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString()));
        // The normal balance shows the same availableBalance value as the refundable amount above.
        mTvNormalMoney.setText(String.format("%s元", availableBalance.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString()));
        BigDecimal weChatBalance = new BigDecimal(SpUtils.getString("wxBalance", "0"));
        mTvWeChatMoney.setText(String.format("%s元", weChatBalance.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString()));
        BigDecimal refundBalance = new BigDecimal(SpUtils.getString("refundBalance", "0"));
        mTvMoney.setText(String.format("¥%s元", refundBalance.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString()));
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles(new String[]{"退款"});
        showBalances();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund;
    }

    @OnClick({R.id.btn_commit, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                TipDialog dialog = new TipDialog(this, "您确认要退款吗？", hintText, () -> {
                    // Clearing disposes any request still running, so only the reply to this
                    // request reaches the screen.
                    if (null != disposables && disposables.size() > 0) {
                        disposables.clear();
                    }
                    requestRefund(1);
                });
                dialog.show();
                break;
            case R.id.btn_cancel:
                if (null != disposables && disposables.size() > 0) {
                    disposables.clear();
                }
                requestRefund(2);
                break;
        }
    }

    //申请退款（1申请，2取消）
    public void requestRefund(int type) {
        // The type and the stored member id are sent as one JSON string. The reply body is never
        // read, and any successful response counts as done.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("memberId", SpUtils.getString("id", ""));
        RetrofitHelper.getInstance().create(PromptApi.class)
                .refund(AppApplication.getGson().toJson(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>(this, getLoadingDialog(), disposables) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Type 1 is the confirmed refund; any other type is reported as a
                        // cancellation.
                        if (type == 1) {
                            ToastUtils.show("退款申请成功");
                        } else {
                            ToastUtils.show("取消退款成功");
                        }
                        RefundActivity.this.finish();
                    }
                });
    }
}
