/*
 * Lets the member pick a pre-authorization amount and start the matching payment flow. initToolbar
 * fetches the amount options for the stored member id, both on open and on every pull-to-refresh.
 * Tapping a grid cell sends the chosen amount and the intent's type to create a fund-authorization
 * order. startAliPay and startAbcPay, which have package access, take order data into the Alipay
 * SDK or the ABC bank app. The bank app answers later through onNewIntent, which returns the order
 * number that startAbcPay saved in fundAuthOrderNo, so startAbcPay must run before that answer
 * arrives.
 */
package com.zl.newenergy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import butterknife.BindView;

import com.abchina.pay.BankABCCaller;
import com.orhanobut.logger.Logger;

import com.alipay.sdk.app.PayTask;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.ApiService2;
import com.zl.newenergy.remote.api.PromptApi;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.bean.PayResult;
import com.zl.newenergy.bean.RechargeListBean;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.adapter.FundAuthAdapter;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.utils.ToastUtils;
import com.zl.newenergy.widget.MyGridView;
import com.sollevia.fastlib.utils.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;
import java.util.Map;

/**
 * 预授权额度选择
 */
public class PrefetchAliActivity extends ToolbarActivity {

    @BindView(R.id.gv)
    MyGridView mGv;

    @BindView(R.id.tv_rule)
    TextView mTvRule;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    @BindView(R.id.layout_empty_msg)
    ConstraintLayout mLayoutEmptyMsg;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_tab1)
    TextView mTvTab1;
    @BindView(R.id.tv_tab2)
    TextView mTvTab2;
    @BindView(R.id.tv_tab3)
    TextView mTvTab3;
    @BindView(R.id.view_animator)
    ViewAnimator mViewAnimator;

    FundAuthAdapter adapter;
    /**
     * Read once in initViews from the intent extra "type". Any value other than 4 keeps the Alipay
     * layout, and the same value is sent as "type" when an order is created.
     */
    int type; // 4 为农行预授权，默认 1
    /**
     * Stays empty until startAbcPay stores the bank order number. onNewIntent returns it to the
     * caller, so it must outlive the trip to the bank app.
     */
    public String fundAuthOrderNo = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_prefetch_ali;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("预授权");
        type = getIntent().getIntExtra("type", 1);
        String text = "1.选择额度即表已了解《充电须知》并同意使用支付宝预授权。";
        // Only type 4 switches the animator to its second child and rewrites the title, tabs and
        // agreement text for the bank flow; every other type keeps the layout's defaults.
        if (type == 4) {
            mViewAnimator.setDisplayedChild(1);
            mTvTitle.setText("农行额度选择");
            mTvDesc.setVisibility(View.GONE);
            mTvTab1.setText("预充值");
            mTvTab2.setText("银行监管");
            mTvTab3.setText("免手动退款");
            text = "1.选择额度即表已了解《充电须知》并同意跳转至农行支付系统。";
        }

        // Both agreement texts share the same prefix up to 《充电须知》, so the fixed range 11 to 17
        // covers exactly those six characters: index 11 is 《, index 16 is 》 and 17 is excluded.
        // Changing the prefix shifts the indices and misplaces both the highlight and the click
        // target.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan greenSpan = new ForegroundColorSpan(getResources().getColor(com.amap.api.navi.R.color.amap_navi_color_notify_sucess_bg));
        builder.setSpan(greenSpan, 11, 17, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new RuleClickSpan(this), 11, 17, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the TextView would not deliver taps to the clickable span.
        mTvRule.setMovementMethod(LinkMovementMethod.getInstance());
        mTvRule.setText(builder);
        initGrid();
        // Pull-to-refresh and the first load send the same request, so both are handled by one
        // callback.
        mSwipe.setOnRefreshListener(this::initToolbar);
        initToolbar();
    }

    private void initGrid() {
        // Created with null data, so the grid shows nothing until its data is set.
        adapter = new FundAuthAdapter(this, null);
        mGv.setAdapter(adapter);
        mGv.setOnItemClickListener((parent, view, position, id) -> {
            // The tapped cell is marked selected before the request is sent. The cell's
            // FundAuthBean amount is what gets submitted, and every tap sends a new order request.
            adapter.setSelectedPosition(position);
            submitFundAuth(((RechargeListBean.DataBean.DataInfoBean.FundAuthBean) adapter.getData().get(position)).getAmount());
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The bank app returns a query-style string such as "STT=0000&..."; only the token
        // starting with "STT=" matters, and that prefix is stripped to leave the status code.
        String stt = intent.getStringExtra("from_bankabc_param");
        Log.i(TAG, "onNewIntent: " + stt);
        // An intent without this extra, or with an empty one, is ignored.
        if (TextUtils.isEmpty(stt))
            return;
        String[] split = stt.split("&");
        for (String s : split) {
            if (s.contains("STT=") && s.startsWith("STT=")) {
                stt = s.replace("STT=", "");
                // Example: "STT=0000" leaves "0000", which returns the order number with RESULT_OK
                // and closes the screen. "PA500401" ends the same way, "9999" and "AP0000" only
                // show a toast, and any other code is ignored without a message.
                if (TextUtils.equals(stt, "0000")) {
                    Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                    Intent result = new Intent();
                    result.putExtra("fundAuthOrderNo", fundAuthOrderNo);
                    setResult(RESULT_OK, result);
                    finish();
                }
                if (TextUtils.equals(stt, "9999")) {
                    Toast.makeText(this, "用户中途取消", Toast.LENGTH_SHORT).show();
                }
                if (TextUtils.equals(stt, "PA500401")) {
                    Toast.makeText(this, "已存在成功支付的订单", Toast.LENGTH_SHORT).show();
                    Intent result = new Intent();
                    result.putExtra("fundAuthOrderNo", fundAuthOrderNo);
                    setResult(RESULT_OK, result);
                    finish();
                }
                if (TextUtils.equals(stt, "AP0000")) {
                    Toast.makeText(this, "调起请求异常，请重试!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Requests the amount options for the member id saved under "id", or an empty string if none
     * is saved. When offline it stops the refresh spinner here, because no callback will run to
     * stop it.
     */
    public void initToolbar() {
        // 1.判断网络
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(R.string.connect_error);
            mSwipe.setRefreshing(false);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", SpUtils.getString("id", ""));
        String toJson = AppApplication.getGson().toJson(map);
        RetrofitHelper.getInstance()
                .create(PromptApi.class)
                .getRechargeList(toJson)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new AliRefreshCallback(this, mSwipe, disposables));
    }

    /**
     * The body is a JSON object of two integers; for example, an amount of 100 in the bank flow
     * gives fundAuthAmount 100 and type 4. When offline it only shows a toast, so the selected
     * cell stays highlighted without an order.
     */
    private void submitFundAuth(int amount) {
        // 1.判断网络
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(R.string.connect_error);
            return;
        }
        Map<String, Integer> map = new HashMap<>();
        map.put("fundAuthAmount", amount);
        map.put("type", type);
        String toJson = AppApplication.getGson().toJson(map);
        RetrofitHelper.getInstance()
                .create(ApiService2.class)
                .createFundAuthOrder(toJson)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new FundAuthCallback(this, getLoadingDialog(), disposables));
    }

    /**
     * This fundAuthOrderNo is only a parameter and does not update the field, because the Alipay
     * result is handled entirely within this method.
     */
    final void startAliPay(String orderInfo, String fundAuthOrderNo) {
        Logger.d("aliPay: " + orderInfo);
        // payV2 blocks until the Alipay screen returns, so it is wrapped in an observable and
        // routed through RxSchedulers instead of being called directly. true asks the SDK to show
        // its loading view. The emitter sends one result and no completion.
        Observable<PayResult> observable = Observable.create((ObservableOnSubscribe<PayResult>) emitter -> {
            PayTask alipay = new PayTask(this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            PayResult payResult = new PayResult(result);
            emitter.onNext(payResult);
        });
        addDisposable(observable.compose(RxSchedulers.applySchedulers())
                .subscribe(result -> {
                    String status = result.getResult() + "--" + result.getResultStatus();
                    Logger.d(status);
                    // Only 9000 closes the screen and returns the order number; every other status
                    // keeps the user here to choose again.
                    switch (result.getResultStatus()) {
                        case "9000": // 成功
                            ToastUtils.show("支付宝预授权开启成功");
                            Intent intent = new Intent();
                            intent.putExtra("fundAuthOrderNo", fundAuthOrderNo);
                            setResult(RESULT_OK, intent);
                            finish();
                            break;
                        case "8000": // 待确认
                            ToastUtils.show("支付宝预授权确认中");
                            break;
                        case "4000": // 授权失败
                            ToastUtils.show("授权失败");
                            break;
                        case "5000": // 重复请求
                            ToastUtils.show("重复请求");
                            break;
                        case "6001": // 取消
                            ToastUtils.show("用户中途取消");
                            break;
                        case "6002": // 网络
                            ToastUtils.show("网络连接出错");
                            break;
                        case "6004": // 未知
                            ToastUtils.show("支付结果未知,请查询订单");
                            break;
                        default:
                            // Codes not listed above show the SDK's memo when it has one,
                            // otherwise a generic error.
                            if (TextUtils.isEmpty(result.getMemo())) {
                                ToastUtils.show("授权错误");
                            } else {
                                ToastUtils.show(result.getMemo());
                            }
                            break;
                    }
                }, e -> ToastUtils.show("请求预授权失败")));
    }

    void startAbcPay(String fundAuthOrderNo, String abcPay) {
        Log.i(TAG, "abcPay: " + abcPay);
        // Saved before leaving the app, because the bank result reaches onNewIntent without the
        // order number.
        this.fundAuthOrderNo = fundAuthOrderNo;
        if (BankABCCaller.isBankABCAvaiable(this)) {
            // The package and this class name tell the bank app where to send its result, which
            // then arrives through onNewIntent. Renaming this class or the package requires
            // changing these strings too.
            BankABCCaller.startBankABC(this, "com.pelmerix.primeunioncharge",
                    "com.zl.newenergy.ui.activity.PrefetchAliActivity", "pay", abcPay);
        } else {
            ToastUtils.show("没安装农行掌银，或已安装农行掌银版本不支持");
        }
    }
}
