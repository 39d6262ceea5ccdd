/*
 * Scans QR codes with the camera and turns each code into a charging request, choosing a pre-step
 * by the selected pay type. A decoded result goes from handleResult either to a web page or to
 * handleCharge, which may first open a pre-authorisation screen or a low-balance dialog.
 * onActivityResult then picks up the pending code kept in lastCode and calls startCharge, which
 * posts the request. The pay type is read from and written to shared preferences. showScanResult,
 * two seconds after a result, either restarts the preview or goes back to MainActivity. On
 * creation it also requests a prompt, and shouldShowPrompt uses day intervals stored per prompt id
 * to decide whether a prompt is shown.
 */
package com.zl.newenergy.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.ApiService;
import com.zl.newenergy.remote.api.PromptApi;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.BaseActivity;
import com.zl.newenergy.dialog.DialogWebView;
import com.zl.newenergy.dialog.MoneyLackDialog;
import com.zl.newenergy.dialog.PayTypeDialog;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.utils.ApiConfig;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.utils.StatusBarUtils;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.NetworkUtils;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * 扫码页
 */
public class CaptureActivity extends BaseActivity implements ZXingScannerView.ResultHandler {

    @BindView(R.id.content_frame)
    FrameLayout mContentFrame;
    @BindView(R.id.iv_flash)
    ImageView mIvFlash;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.ll_layout)
    LinearLayout mLlLayout;
    @BindView(R.id.iv_pic)
    ImageView mIvPic;
    @BindView(R.id.tv_flash)
    TextView mTvFlash;
    @BindView(R.id.tv_recharge)
    TextView mTvRecharge;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.ll_layout_bottom)
    LinearLayout mLayoutBottom;
    private ZXingScannerView scannerView;
    /**
     * Torch state, flipped on each tap of iv_flash and pushed to both the scanner and the icon's
     * selected state.
     */
    private boolean flashOn;
    /*
     * 预授权单号
     */
    private String fundAuthOrderNo;
    /*
     * 支付宝预授权是否已完成
     */
    private boolean fundAuthFlag;
    /**
     * Selected pay method, 0 to 4 as labelled in handleCharge; read from preferences in onCreate
     * and saved again by updatePayTypeView.
     */
    private int payType;
    /**
     * QR code waiting for a pre-step (an activity result) to finish; onActivityResult charges it
     * only while it is non-null, and startCharge clears it.
     */
    private String lastCode;

    /**
     * 充电
     */
    private void startCharge(String code) {
        // Cleared before the network check, so an offline attempt is not retried by a later
        // activity result.
        lastCode = null;
        //检查网络是否连接
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(R.string.connect_error);
            showScanResult(false);
            return;
        }
        ToastUtils.show("开始启动充电");
        HashMap<String, Object> map = new HashMap<>();
        map.put("qrCode", code);
        map.put("payMethod", payType);
        // The pre-authorisation order number is sent only for pay types 2 and 4, and only when one
        // was returned; other types never carry it.
        if ((4 == payType || 2 == payType) && !TextUtils.isEmpty(fundAuthOrderNo)) {
            map.put("fundAuthOrderNo", fundAuthOrderNo);
        }

        String json = AppApplication.getGson().toJson(map);
        RetrofitHelper.getInstance().create(ApiService.class).startCharge(json)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ScanChargeCallback(this, getLoadingDialog(), disposables));
    }

    /**
     * Each pay type either charges at once or first starts a pre-step activity with its own
     * request code (10001, 10002, 10003); onActivityResult resumes from lastCode when that
     * activity returns RESULT_OK.
     */
    private void handleCharge(String code) {
        lastCode = code;
        if (payType == 0) {//余额支付
            // Accounts with groupType "2" and blockedType "1" skip the balance check entirely.
            if (TextUtils.equals(SpUtils.getString("groupType", "0"), "2") && TextUtils.equals(SpUtils.getString("blockedType", "0"), "1")) {
                startCharge(code);
            } else {
                // Balance is compared in stored units; updatePayTypeView divides the same value by
                // 100, so 500 shows as 5.00, and for example "499" opens the dialog while "500"
                // charges.
                if (new BigDecimal(SpUtils.getString("chargeBalance", "0")).compareTo(new BigDecimal(500)) < 0) {
                    new MoneyLackDialog(this, () -> showPayTypeDialog()).show();
                } else {
                    startCharge(code);
                }
            }
        }
        if (1 == payType) {//建行预授权
            if (TextUtils.equals(SpUtils.getString("ccBankFlag", "0"), "0")) {
                startActivityForResult(new Intent(this, AvoidPayActivity.class), 10002);
            } else {
                startCharge(code);
            }
        }
        if (2 == payType) {//支付宝预授权
            if (!TextUtils.isEmpty(fundAuthOrderNo) && fundAuthFlag) {
                startCharge(code);
            } else {
                Intent intent = new Intent(this, PrefetchAliActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 10001);
            }
            // Cleared whether or not the order number was used, so every pay-type-2 charge after
            // this needs a fresh pre-authorisation from the result of request 10001.
            fundAuthOrderNo = null;
            fundAuthFlag = false;
        }
        if (3 == payType) {//预付卡支付
            startCharge(code);
        }
        // Type 4 always goes through the pre-step; its order number arrives in onActivityResult
        // under request 10003.
        if (4 == payType) {//农行掌银
            Intent intent = new Intent(this, PrefetchAliActivity.class);
            intent.putExtra("type", 4);
            startActivityForResult(intent, 10003);
        }
    }

    private void showPayTypeDialog() {
        new PayTypeDialog(this, payType, type -> {
            // -1 means the dialog closed without a choice; either way the scanner is resumed
            // through showScanResult(false).
            if (-1 == type) {
                showScanResult(false);
                return;
            }
            payType = type;
            ToastUtils.show("支付方式切换成功，快去扫码进行充电吧");
            updatePayTypeView();
            showScanResult(false);
        }).show();
    }

    private void updatePayTypeView() {
        if (payType == 0) {
            if (TextUtils.equals(SpUtils.getString("groupType", "0"), "2") && TextUtils.equals(SpUtils.getString("blockedType", "0"), "1")) {
                mTvRecharge.setVisibility(View.INVISIBLE);
                mTvPay.setText("账户余额");
            } else {
                mTvRecharge.setVisibility(View.VISIBLE);
                // Rounding mode 4 is half-up to two decimals, e.g. "12345" shows as 123.45.
                mTvPay.setText(String.format("账户余额(%s元)", new BigDecimal(SpUtils.getString("chargeBalance", "0")).divide(new BigDecimal(100), 2, 4).toPlainString()));
            }

        } else if (1 == payType) {
            mTvRecharge.setVisibility(View.INVISIBLE);
            mTvPay.setText("建行预授权");
        } else if (2 == payType) {
            mTvRecharge.setVisibility(View.INVISIBLE);
            mTvPay.setText("支付宝预授权");
        } else if (3 == payType) {
            mTvRecharge.setVisibility(View.INVISIBLE);
            mTvPay.setText("预付卡支付");
        } else if (4 == payType) {
            mTvRecharge.setVisibility(View.INVISIBLE);
            mTvPay.setText("农行掌银");
        }
        // Runs after the label chain, so -1 is never saved, while any other value, even one with
        // no label branch, is persisted.
        if (-1 == payType) {
            return;
        }
        SpUtils.putString("payType", String.valueOf(payType));
    }

    @OnClick({R.id.iv_back, R.id.iv_flash, R.id.tv_recharge, R.id.tv_pay, R.id.ll_write,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_write:
                startActivity(new Intent(this, InputNoChargeActivity.class));
                break;
            case R.id.tv_recharge:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            case R.id.tv_pay:
                showPayTypeDialog();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_flash:
                flashOn = !flashOn;
                if (flashOn) {
                    mTvFlash.setText("关闭手电筒");
                } else {
                    mTvFlash.setText("开启手电筒");
                }
                scannerView.setFlash(flashOn);
                mIvFlash.setSelected(flashOn);
                break;
            default:
                break;
        }
    }

    /**
     * Extras forwarded to MainActivity after a successful scan; they are only read here, in
     * showScanResult.
     */
    boolean showDialog;
    String showDialogYear;

    private void requestPrompt(int promptType) {
        // Offline, the prompt is skipped silently, without a toast.
        if (!NetworkUtils.isConnected(this)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("phoneType", 0);
        map.put("promptType", promptType);
        String json = AppApplication.getGson().toJson(map);
        RetrofitHelper.getInstance().create(PromptApi.class).getPrompt(json)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new PromptCallback(this, disposables, promptType));
    }

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code needs RESULT_OK, so a cancelled pre-step leaves lastCode set and
        // charges nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (10001 == requestCode) {//支付宝预授权
            if (data != null) {
                fundAuthOrderNo = data.getStringExtra("fundAuthOrderNo");
                fundAuthFlag = true;
            }
        }
        if (10003 == requestCode) {//农行掌银预授权
            if (data != null) {
                fundAuthOrderNo = data.getStringExtra("fundAuthOrderNo");
            }
        }
        //建行预授权
        if (10002 == requestCode) {
            // For request 10002, the return counts only if the stored flag changed from "0";
            // otherwise the charge is abandoned with a toast.
            if (TextUtils.equals(SpUtils.getString("ccBankFlag", "0"), "0")) {
                ToastUtils.show("用户中途取消");
                return;
            }
        }
        // startCharge copies fundAuthOrderNo into its request map before these fields are cleared,
        // so the order matters.
        if (lastCode != null) {
            startCharge(lastCode);
            fundAuthOrderNo = null;
            fundAuthFlag = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ButterKnife.bind(this);
        StatusBarUtils.initStatusBar(this);
        // Stored as a string by updatePayTypeView; defaults to 0 when nothing is saved.
        payType = Integer.parseInt(SpUtils.getString("payType", "0"));
        // The same account condition as in handleCharge hides the bottom pay-type bar.
        if (TextUtils.equals(SpUtils.getString("groupType", "0"), "2") && TextUtils.equals(SpUtils.getString("blockedType", "0"), "1")) {
            mLayoutBottom.setVisibility(View.GONE);
        }
        updatePayTypeView();
        // Created here because onResume and onPause use it, and onCreate always runs before them.
        scannerView = new ZXingScannerView(this);
        mContentFrame.addView(scannerView);
        requestPrompt(1);
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();           // Stop camera on pause
    }

    @Override
    public void onResume() {
        super.onResume();
        scannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        scannerView.setBorderColor(Color.parseColor("#008DFF"));
        // Only QR codes are decoded.
        scannerView.setFormats(Collections.singletonList(BarcodeFormat.QR_CODE));
        scannerView.setLaserColor(Color.parseColor("#008DFF"));
        scannerView.startCamera();          // Start camera on resume
    }

    @Override
    public void handleResult(Result rawResult) {
        String result = rawResult.getText();
        if (TextUtils.isEmpty(result)) {
            ToastUtils.show("扫描失败，请重试");
            showScanResult(false);
            return;
        }
        // Codes that begin with the API base URL or the second fixed prefix open as web pages and
        // never start a charge.
        if (result.startsWith(ApiConfig.baseUrl) || result.startsWith("https://charge.example")) {
            AgentWebActivity.openUrl(this, "", result);
        } else {
            handleCharge(result);
        }
    }

    void showScanResult(boolean success) {
        mIvPic.setImageResource(success ? R.drawable.ic_star_success : R.drawable.ic_start_failure);
        addDisposable(Observable.timer(2L, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(aLong -> {
                    if (success) {
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.putExtra("show_dialog", showDialog);
                        intent.putExtra("show_dialog_year", showDialogYear);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    } else {
                        // Scanning continues only after the preview is resumed with this handler;
                        // the two-second delay keeps the result icon visible first.
                        scannerView.resumeCameraPreview(this);
                    }
                    mLlLayout.setVisibility(View.GONE);
                }, Throwable::printStackTrace));

    }

    /**
     * 是否显示活动弹窗
     * type 为 0 不显示；showType 为 -1 每次都显示，1/2/3 分别按 1/7/30 天间隔显示
     */
    boolean shouldShowPrompt(int type, int showType, int id) {
        // type 0 never shows; showType -1 shows on every call without touching storage.
        if (type == 0) return false;
        if (showType == -1) {
            return true;
        }
        Calendar calendar = Calendar.getInstance();
        //确定活动是否是第一次显示
        long time = SpUtils.getLong(String.format(Locale.CHINA, "activity%d", id), 0L);
        // The first call for an id records the current time and shows.
        if (time == 0) {//记录
            SpUtils.putLong(String.format(Locale.CHINA, "activity%d", id), System.currentTimeMillis());
            return true;
        }
        // A showType outside 1 to 3 leaves delta at 0, so any day difference passes and the prompt
        // shows on every call.
        int delta = 0;
        switch (showType) {
            case 1:
                delta = 1;
                break;
            case 2:
                delta = 7;
                break;
            case 3:
                delta = 30;
                break;
        }
        calendar.setTimeInMillis(time);
        // Whole local calendar days are compared across years: stored day 100 and today day 107
        // give 7, enough for showType 2.
        long day = (time + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / 86400000L;
        long now = System.currentTimeMillis();
        calendar.setTimeInMillis(now);
        long newDay = (now + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / 86400000L;
        // Math.abs also accepts a clock set backwards. Example: showType 3 with stored day 200 and
        // today 215 gives 15, below 30, so nothing is shown and the stored time is kept, which
        // means counting continues from the last showing.
        if (Math.abs(newDay - day) >= delta) {
            SpUtils.putLong(String.format(Locale.CHINA, "activity%d", id), System.currentTimeMillis());
            return true;
        }
        return false;
    }

    /**
     * 显示网页弹窗
     */
    void showWebDialog(String imgUrl, String url) {
        // With no image URL, no dialog is shown; a link tapped in the dialog opens in
        // AgentWebActivity.
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        new DialogWebView(this, imgUrl, url, url1 -> AgentWebActivity.openUrl(this, "", url1)).show();
    }
}
