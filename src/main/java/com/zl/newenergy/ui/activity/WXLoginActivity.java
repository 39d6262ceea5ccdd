/*
 * Completes a login for a user arriving with an avatar, a nickname and a unionId by binding a
 * phone number. It shows the avatar and nickname passed in by start(), requests a verification
 * code, and logs in through LoginPresenter with the phone, code, unionId and device details. The
 * presenter calls back through the LoginView methods to show or hide loading, check the network,
 * or report success. Requesting a code starts a 60-second countdown on the code button, and the
 * network check runs a single ping and shows a permission dialog when it fails.
 */
package com.zl.newenergy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.mvp.view.LoginView;
import com.zl.newenergy.mvp.presenter.LoginPresenter;
import com.zl.newenergy.base.BaseActivity;
import com.zl.newenergy.base.ImageLoader;
import com.zl.newenergy.base.ImageRequest;
import com.zl.newenergy.dialog.TipDialog;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.DeviceUtils;
import com.sollevia.fastlib.utils.NetworkUtils;
import com.sollevia.fastlib.widget.ButtonBgUi;
import com.sollevia.fastlib.widget.ClearEditTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 微信登录
 */
public class WXLoginActivity extends BaseActivity implements LoginView {

    @BindView(R.id.iv_pic)
    ImageView mIvPic;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.et_phone)
    ClearEditTextView mEtPhone;
    @BindView(R.id.btn_code)
    ButtonBgUi mBtnCode;
    @BindView(R.id.et_code)
    ClearEditTextView mEtCode;
    @BindView(R.id.tv_note)
    TextView mTvNote;


    private LoginPresenter presenter;

    /**
     * Launches the screen; headUrl, nickName and unionId are read back from these extras.
     */
    public static void start(Context context,String headUrl,String nickName,String openId,String unionId){
        Intent intent = new Intent(context, WXLoginActivity.class);
        intent.putExtra("headUrl", headUrl);
        intent.putExtra("nickName",nickName);
        intent.putExtra("openId",openId);
        intent.putExtra("unionId",unionId);
        context.startActivity(intent);
    }


    private void sendCode() {
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("手机号码不能为空");
            return;
        }
        // Only a minimum length of 11 characters is checked.
        if (phone.length() < 11) {
            ToastUtils.show("输入的手机号码有误");
            return;
        }
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(R.string.bad_network);
            return;
        }
        // interval emits 0 to 60 over a minute, and take(61) ends it there. Ticks 0 to 59 show
        // "60s" down to "1s" with the button disabled; tick 60 restores the label, colour and
        // enabled state.
        addDisposable(Observable.interval(0L, 1L, TimeUnit.SECONDS).take(61L)
                .compose(RxSchedulers.applySchedulers()).subscribe(aLong -> {
                    if (aLong == 60) {
                        mBtnCode.setText("获取验证码");
                        mBtnCode.setEnabled(true);
                        mBtnCode.setCustomBackground(getResources().getColor(com.amap.api.navi.R.color.amap_navi_color_notify_sucess_bg));
                    } else {
                        mBtnCode.setText(String.format(Locale.CHINA, "%ds", 60 - aLong));
                        mBtnCode.setEnabled(false);
                        mBtnCode.setCustomBackground(Color.parseColor("#FF62B7FB"));
                    }
                }));
        // The countdown starts before the code request and does not wait for its result.
        presenter.sendVerifyCode(phone,2);
    }


    private void initView() {
        ImageRequest<Drawable> request = ImageLoader.with(this).load(getIntent().getStringExtra("headUrl"));
        request.circleCrop();
        request.into(mIvPic);
        mTvName.setText(getIntent().getStringExtra("nickName"));


        // The span starts at index 13, the opening title bracket, and runs to the end, so only the
        // agreement title is coloured and clickable.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("点击开始即表示已阅读并同意《充电服务合作协议》");
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(com.amap.api.navi.R.color.amap_navi_color_notify_sucess_bg)), 13, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new AgreementClickableSpan(this),
                13, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // LinkMovementMethod is what lets the TextView route taps to the clickable span.
        mTvNote.setMovementMethod(LinkMovementMethod.getInstance());
        mTvNote.setText(spannableStringBuilder);
    }

    @Override
    public void verifyNetwork() {
        pingNetwork();
    }

    @Override
    public void showLoading() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading() {
        getLoadingDialog().dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxlogin);
        // Views are bound before initView uses them, and the presenter is attached afterward.
        ButterKnife.bind(this);
        initView();
        presenter = new LoginPresenter();
        presenter.attachView(this);
    }

    private void submitLogin() {
        String phone = mEtPhone.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("手机号码不能为空");
            return;
        }
        if (phone.length() < 11) {
            ToastUtils.show("输入的手机号码有误");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("验证码不能为空");
            return;
        }
        // Arguments go in this order: 1, device model, device ID, OS version, phone, 2, code, the
        // unionId extra, and the push registration ID.
        presenter.login(1,DeviceUtils.getDeviceModel(),DeviceUtils.getDeviceId(this),
                DeviceUtils.getSystemVersion(),phone,2,code,getIntent().getStringExtra("unionId"), JPushInterface.getRegistrationID(this));
    }

    @OnClick({R.id.iv_back, R.id.btn_code, R.id.btn_commit})
    public void onViewClicked(View view) {
        // Dispatches the three click targets bound by @OnClick.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_code:
                sendCode();
                break;
            case R.id.btn_commit:
                submitLogin();
                break;
        }
    }

    /**
     * ping网络，根据结果判读是否可以联网
     */
    public void pingNetwork() {
        // The ping runs on an I/O thread, and its result is handled on the main thread.
        this.addDisposable(Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            // Sends one ping (-c 1) to the host in system property zl.ping.host or a default host;
            // its exit status, 0 when a reply came back, is the emitted result.
            Process process = Runtime.getRuntime().exec("/system/bin/ping -c 1 -w 100 " + System.getProperty("zl.ping.host", "www.baidu.com"));
            try {
                // The process is destroyed whether waitFor returns or throws.
                int result = process.waitFor();
                emitter.onNext(result);
            } finally {
                process.destroy();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Integer num) -> {
                    com.orhanobut.logger.Logger.d(" num = " + String.valueOf(num));
                    // Any non-zero exit, or any error in the error handler below, shows the
                    // network-permission dialog.
                    if (num != 0) {
                        this.showPermissionDialog("网络权限被拒", "请前往系统设置 应用联网管理 开启网络使用权限");
                    }
                }, (Throwable throwable) -> {
                    com.orhanobut.logger.Logger.d("网络异常");
                    this.showPermissionDialog("网络权限被拒", "请前往系统设置 应用联网管理 开启网络使用权限");
                }));
    }

    @Override
    public void onLoginSuccess() {
        ToastUtils.show("登录成功");
        // finish() takes this screen off the back stack once the login succeeds.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }


    private void showPermissionDialog( String title, String content) {
        // The dialog's callback is empty, so confirming it does nothing further.
        TipDialog dialog = new TipDialog(this, title, content, () -> {
        });
        dialog.show();
    }
}
