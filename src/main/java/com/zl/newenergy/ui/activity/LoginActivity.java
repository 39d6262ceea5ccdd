/*
 * Runs the phone-and-code login screen. onCreate binds views through ButterKnife and attaches a
 * LoginPresenter as this LoginView. It then registers the WeChat API, styles the agreement text,
 * plays entrance animations, probes network reachability and selects server 0. The code button
 * starts a 60-second countdown and asks the presenter for a code at once. submitLogin checks both
 * fields before passing device details, phone, code and the JPush registration ID to the
 * presenter, which answers through showLoading, hideLoading, verifyNetwork and onLoginSuccess. The
 * IP selector switches ApiConfig's server and starts the GranzortView animation. RxJava
 * subscriptions are handed to BaseActivity through addDisposable.
 */
package com.zl.newenergy.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.pelmerix.primeunioncharge.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zl.newenergy.mvp.presenter.LoginPresenter;
import com.zl.newenergy.mvp.view.LoginView;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.BaseActivity;
import com.zl.newenergy.dialog.TipDialog;
import com.zl.newenergy.utils.ApiConfig;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.ToastUtils;
import com.zl.newenergy.widget.AnimationButton;
import com.zl.newenergy.widget.GranzortView;
import com.sollevia.fastlib.utils.DensityUtils;
import com.sollevia.fastlib.utils.DeviceUtils;
import com.sollevia.fastlib.utils.NetworkUtils;
import com.sollevia.fastlib.widget.ButtonBgUi;
import com.sollevia.fastlib.widget.ClearEditTextView;
import com.sollevia.fastlib.widget.PopupDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseActivity implements LoginView {

    @BindView(R.id.et_phone)
    ClearEditTextView mEtPhone;
    @BindView(R.id.et_code)
    ClearEditTextView mEtCode;
    @BindView(R.id.btn_code)
    ButtonBgUi mBtnCode;
    @BindView(R.id.tv_note)
    TextView mTvNote;
    @BindView(R.id.tv_welcome)
    TextView mTvWelcome;
    @BindView(R.id.tv_use)
    TextView mTvUse;
    @BindView(R.id.btn_commit)
    AnimationButton mBtnCommit;
    @BindView(R.id.view_animator)
    GranzortView mViewAnimator;
    @BindView(R.id.animator_layout)
    FrameLayout mAnimatorLayout;
    @BindView(R.id.tv_ip)
    TextView mTvIp;
    @BindView(R.id.tv_tips)
    TextView mTvTips;

    /**
     * Attached in onCreate and detached in onDestroy.
     */
    private LoginPresenter presenter;
    /**
     * Created in registerWeChat and released and nulled in onDestroy; the WeChat click branch uses
     * it without a null check, so it relies on onCreate having run.
     */
    private IWXAPI wxApi;
    /**
     * Lowercased once when the activity is constructed, so isHuaweiDevice can match by plain
     * substring.
     */
    private final String brand = Build.BRAND.toLowerCase();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, because the views are looked up in the inflated layout, and
        // must come before any access to the bound fields.
        ButterKnife.bind(this);
        presenter = new LoginPresenter();
        // Attached before any presenter request is made, so responses have a view to report to.
        presenter.attachView(this);

        // The 5 dp corner radius is converted to pixels for the device's density.
        mBtnCommit.setRadius((int) DensityUtils.dp2px(this, 5)).setClickCallback(new CommitButtonCallback(this));

        registerWeChat();
        setupAgreementText();
        playEntranceAnimation();

        // The reachability probe and its dialog only run when a connection is reported; with no
        // connection nothing is shown at start.
        if (NetworkUtils.isConnected(this)) {
            checkNetworkPermission();
        }

        // Every creation selects server index 0, the same index as the first entry in the IP
        // popup.
        ApiConfig.switchServer(0);
    }

    private void playEntranceAnimation() {
        // 欢迎语从左侧滑入
        TranslateAnimation welcomeAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f
        );
        welcomeAnim.setDuration(1000);
        // setAnimation leaves the start time unset, so the slide begins on the view's first draw
        // instead of immediately.
        mTvWelcome.setAnimation(welcomeAnim);

        // 副标题从右侧滑入
        TranslateAnimation useAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f
        );
        // Starts one full parent width to the right (x from 1 to 0, relative to the parent) and
        // takes one second, like the welcome text.
        useAnim.setDuration(1000);
        mTvUse.setAnimation(useAnim);
    }

    /**
     * 设置协议文本
     */
    private void setupAgreementText() {
        // Indices 0 to 6 hold the seven characters of the consent phrase; from index 7, the
        // opening bracket, to the end, the agreement title gets both spans below.
        SpannableStringBuilder ssb = new SpannableStringBuilder("我已阅读并同意《隐私政策和充电服务合作协议》");
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(com.amap.api.navi.R.color.amap_navi_color_notify_sucess_bg)), 7, ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // AgreementSpan handles taps on the same range that is colored.
        ssb.setSpan(new AgreementSpan(this), 7, ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // LinkMovementMethod lets the clickable span receive taps; without it the span is only
        // drawn.
        mTvNote.setMovementMethod(LinkMovementMethod.getInstance());
        mTvNote.setText(ssb);
    }

    /**
     * 注册到微信
     */
    private void registerWeChat() {
        // Creates the API and registers the app under the same id, so the auth request in
        // onViewClicked can be sent.
        wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
        wxApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
    }

    /**
     * Receives the four ids wired in LoginActivity_ViewBinding, which passes each click through a
     * debouncing listener.
     */
    @OnClick({R.id.btn_code, R.id.tv_note, R.id.iv_wehat, R.id.tv_ip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                startCountdown(mEtPhone.getText().toString());
                break;
            case R.id.tv_note:
                // Each tap flips the note's selected state; the clickable agreement span inside
                // the same view also gets the tap.
                mTvNote.setSelected(!mTvNote.isSelected());
                break;
            case R.id.iv_wehat:
                if (!NetworkUtils.isConnected(this)) {
                    ToastUtils.show(R.string.connect_error);
                    return;
                }
                //判断是否已安装微信
                if (wxApi.isWXAppInstalled()) {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    wxApi.sendReq(req);
                } else {
                    ToastUtils.show("请先安装微信");
                }
                break;
            case R.id.tv_ip:
                showIpPopup();
                break;
        }
    }

    /**
     * Checks for an empty phone, then for connectivity. Only when both pass does it start the
     * timer and send the code request, without waiting for the first tick.
     */
    private void startCountdown(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号码");
        } else if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(R.string.connect_error);
        } else {
            // interval emits 0, 1, 2, ... every second starting at once, and take(61) stops after
            // the value 60, so the button counts for exactly 60 seconds.
            addDisposable(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .take(61L)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe((aLong) -> {
                        // The last tick, 60, restores the label, re-enables the button and sets
                        // back its normal color.
                        if (aLong == 60) {
                            mBtnCode.setText("获取验证码");
                            mBtnCode.setEnabled(true);
                            mBtnCode.setCustomBackground(getResources().getColor(com.amap.api.navi.R.color.amap_navi_color_notify_sucess_bg));
                        } else {
                            // Remaining seconds are 60 - aLong: tick 0 shows "60s", tick 45 shows
                            // "15s", tick 59 shows "1s".
                            mBtnCode.setText(String.format(Locale.CHINA, "%ds", 60 - aLong));
                            mBtnCode.setEnabled(false);
                            mBtnCode.setCustomBackground(0xFF62B7FB);
                        }
                    }));
            presenter.sendVerifyCode(phone, 1);
        }
    }

    /**
     * Checks phone, then code, then connectivity, and shows only the first failing message;
     * presenter.login runs only when all three pass.
     */
    final void submitLogin() {
        String phone = mEtPhone.getText().toString();
        String code = mEtCode.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("手机号码不能为空");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.show("验证码不能为空");
        } else if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(R.string.connect_error);
        } else {
            // Arguments go in the order the presenter expects: device model, device id, system
            // version, phone, code, an empty string and the JPush registration ID.
            presenter.login(1, DeviceUtils.getDeviceModel(), DeviceUtils.getDeviceId(this),
                    DeviceUtils.getSystemVersion(), phone, 1, code, "", JPushInterface.getRegistrationID(this));
        }
    }

    @Override
    public void onBackPressed() {
        // AppApplication.quiteApplication runs before the default back handling.
        AppApplication.quiteApplication();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover a destroy that happens before onCreate has assigned these fields.
        if (presenter != null) {
            presenter.detachView();
        }
        if (wxApi != null) {
            wxApi.unregisterApp();
            // Unregisters, detaches and drops the WeChat API so this activity keeps no live handle
            // to it.
            wxApi.detach();
            wxApi = null;
        }
    }

    @Override
    public void showLoading() {
        // The loading dialog comes from BaseActivity; hideLoading dismisses the same dialog.
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading() {
        getLoadingDialog().dismiss();
    }

    @Override
    public void verifyNetwork() {
        // Lets the presenter rerun the same reachability probe that onCreate starts.
        checkNetworkPermission();
    }

    @Override
    public void onLoginSuccess() {
        // A successful login only starts the commit button's animation here.
        mBtnCommit.start();
    }

    /**
     * 网络权限校验
     */
    public void checkNetworkPermission() {
        // Runs a blocking TCP connect on the io scheduler. Host and port come from the system
        // properties zl.probe.host and zl.probe.port, with the defaults given when a property is
        // missing, and the connect times out after 5000 ms. A completed connect emits 0; any
        // IOException becomes an error.
        addDisposable(Observable.create((ObservableOnSubscribe<Integer>) e -> {
            try {
                Socket socket = new Socket();
                //将收到的hostname 转成InetAddress
                InetAddress inetAddress = InetAddress.getByName(System.getProperty("zl.probe.host", "114.114.114.114"));
                //将主机名和端口号类型进行转化
                SocketAddress address = new InetSocketAddress(inetAddress, Integer.getInteger("zl.probe.port", 53));
                //开始连接
                socket.connect(address, 5000);
                socket.close();
                e.onNext(0);
            } catch (IOException e1) {
                e.onError(new Throwable("网络链接异常"));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            if (integer != 0) {
                showPermissionDialog("网络权限被拒", "请前往系统设置 应用联网管理 开启网络使用权限");
            }
        }, throwable -> {
            // Any connect failure ends here, whether a timeout, a refused connection or an
            // unresolvable host, and shows the traffic-permission dialog.
            showPermissionDialog("流量使用权限被拒", "请前往系统设置>应用联网管理>开启网络使用权限(如果开起,请忽略)");
        }));
    }

    /**
     * 显示权限不足弹出框
     */
    private void showPermissionDialog(String title, String content) {
        // The two labels are the ignore and go-now buttons; the lambda opens the network settings.
        new TipDialog(LoginActivity.this, title, content, "忽略", "立即前往", () -> {
            openNetworkSettings();
        }).show();
    }

    /**
     * 打开网络设置
     */
    private void openNetworkSettings() {
        Intent cellularSettingIntent = new Intent();
        // The flag is set before the branches, so it applies whichever vendor intent is built.
        cellularSettingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Xiaomi is detected by manufacturer and Huawei/Honor by brand; on Huawei, Android 7.0 and
        // later opens this app's details page and older versions open a vendor activity.
        if (isXiaomiDevice()) {
            // 尝试跳转到小米的流量助手
            cellularSettingIntent.setClassName("com.miui.securitycenter", "com.miui.networkassistant.ui.activity.TrafficSortedActivity");
        } else if (isHuaweiDevice()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cellularSettingIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                cellularSettingIntent.setData(Uri.parse("package:" + getPackageName()));
            } else {
                cellularSettingIntent.setAction("huawei.intent.action.NETWORK_SETTING");
                cellularSettingIntent.setClassName("com.huawei.systemmanager", "com.huawei.netmanager.ui.NetWorkSettingActivity");
            }
        } else {
            // 使用标准的移动网络设置
            cellularSettingIntent.setAction("android.settings.NETWORK_OPERATOR_SETTINGS");
        }
        // Resolves the intent first because a vendor activity may be absent; starting a resolved
        // intent can still throw, so the start is wrapped as well.
        if (canHandleIntent(cellularSettingIntent, this)) {
            try {
                startActivity(cellularSettingIntent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "报异常了，无法正常打开", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "很遗憾无法执行该命令", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 是否是华为设备
     *
     * @return true 是，false 否
     */
    public boolean isHuaweiDevice() {
        // Substring match on the lowercased brand, so both "huawei" and "honor" brands count.
        return brand.contains("huawei") || brand.contains("honor");
    }

    /**
     * 是否为小米设备
     */
    public boolean isXiaomiDevice() {
        // Unlike isHuaweiDevice, this checks the manufacturer and needs an exact match after
        // lowercasing.
        return Build.MANUFACTURER.toLowerCase().equals("xiaomi");
    }

    /**
     * 判断是否可以跳转到指定的intent
     */
    private boolean canHandleIntent(Intent intent, Context context) {
        if (null == intent) {
            return false;
        }
        // MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, which
        // startActivity with an implicit intent requires.
        return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    private void startAnimation() {
        // Makes the overlay visible before the GranzortView starts; the listener keeps this
        // activity as its context.
        mAnimatorLayout.setVisibility(View.VISIBLE);
        mViewAnimator.setListener(new AnimationEndListener(this));
        mViewAnimator.start();
    }

    /**
     * 显示IP地址选择弹窗
     */
    private void showIpPopup() {
        // Both branches inflate pop_ip_layout and wire its six entries to server indices 0 to 5 in
        // layout order; each choice switches the server, dismisses the popup, then runs
        // startAnimation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PopupDialog popupDialog = new PopupDialog(this);
            View popupView = LayoutInflater.from(this).inflate(R.layout.pop_ip_layout, null);
            TextView tvOnline = popupView.findViewById(R.id.tv_online);
            TextView tvLocal = popupView.findViewById(R.id.tv_local);
            TextView tvSea = popupView.findViewById(R.id.tv_sea);
            TextView tvSun = popupView.findViewById(R.id.tv_sun);
            TextView tvDevServer = popupView.findViewById(R.id.tv_zhang);
            TextView tvTestServer = popupView.findViewById(R.id.tv_yy);
            popupDialog.setContentView(popupView);
            tvOnline.setOnClickListener(v -> {
                ApiConfig.switchServer(0);
                popupDialog.dismiss();
                startAnimation();
            });
            tvLocal.setOnClickListener(v -> {
                ApiConfig.switchServer(1);
                popupDialog.dismiss();
                startAnimation();
            });
            tvSea.setOnClickListener(v -> {
                ApiConfig.switchServer(2);
                popupDialog.dismiss();
                startAnimation();
            });
            tvSun.setOnClickListener(v -> {
                ApiConfig.switchServer(3);
                popupDialog.dismiss();
                startAnimation();
            });
            tvDevServer.setOnClickListener(v -> {
                ApiConfig.switchServer(4);
                popupDialog.dismiss();
                startAnimation();
            });
            tvTestServer.setOnClickListener(v -> {
                ApiConfig.switchServer(5);
                popupDialog.dismiss();
                startAnimation();
            });
            // The vertical offset is -15 dp converted to pixels, pulling the popup up toward
            // mTvIp.
            popupDialog.showAtAnchorView(mTvIp, 2, 0, 0, (int) DensityUtils.dp2px(this, -15));
            popupDialog.setOutsideTouchable(true);
        } else {
            // 低版本使用PopupWindow
            PopupWindow popupWindow = new PopupWindow(this);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            View popupView = LayoutInflater.from(this).inflate(R.layout.pop_ip_layout, null);
            popupWindow.setContentView(popupView);
            // A background drawable is set so the PopupWindow can be dismissed by an outside
            // touch; being focusable also lets back dismiss it.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            TextView tvOnline = popupView.findViewById(R.id.tv_online);
            TextView tvLocal = popupView.findViewById(R.id.tv_local);
            TextView tvSea = popupView.findViewById(R.id.tv_sea);
            TextView tvSun = popupView.findViewById(R.id.tv_sun);
            TextView tvDevServer = popupView.findViewById(R.id.tv_zhang);
            TextView tvTestServer = popupView.findViewById(R.id.tv_yy);
            tvOnline.setOnClickListener(v -> {
                ApiConfig.switchServer(0);
                popupWindow.dismiss();
                startAnimation();
            });
            tvLocal.setOnClickListener(v -> {
                ApiConfig.switchServer(1);
                popupWindow.dismiss();
                startAnimation();
            });
            tvSea.setOnClickListener(v -> {
                ApiConfig.switchServer(2);
                popupWindow.dismiss();
                startAnimation();
            });
            tvSun.setOnClickListener(v -> {
                ApiConfig.switchServer(3);
                popupWindow.dismiss();
                startAnimation();
            });
            tvDevServer.setOnClickListener(v -> {
                ApiConfig.switchServer(4);
                popupWindow.dismiss();
                startAnimation();
            });
            tvTestServer.setOnClickListener(v -> {
                ApiConfig.switchServer(5);
                popupWindow.dismiss();
                startAnimation();
            });
            // Drops down below mTvIp but raised by 15 dp, so it overlaps the anchor's bottom edge.
            popupWindow.showAsDropDown(mTvIp, 0, (int) DensityUtils.dp2px(this, -15));
        }
    }

    /**
     * Fades mTvTips from transparent to opaque while its scale bounces, both over 2000 ms; the
     * AnimatorEndListener on the set is called once both animations end.
     */
    final void playTipsAnimation() {
        //添加动画效果
        AnimatorSet set = new AnimatorSet();
        ValueAnimator animatorAlpha = ValueAnimator.ofFloat(0, 1);
        animatorAlpha.setDuration(2000);
        animatorAlpha.setInterpolator(new AccelerateInterpolator());
        animatorAlpha.addUpdateListener(animation -> {
            float alpha = (float) animation.getAnimatedValue();
            mTvTips.setAlpha(alpha);
        });
        // The five keyframes sit at fractions 0, 0.25, 0.5, 0.75 and 1. AccelerateInterpolator
        // squares elapsed time, so scale 2 is reached at about 1000 ms, 0.5 at about 1414 ms, 1.5
        // at about 1732 ms and 1 at 2000 ms.
        ValueAnimator animatorScale = ValueAnimator.ofFloat(1, 2, 0.5f, 1.5f, 1);
        animatorScale.setDuration(2000);
        animatorScale.setInterpolator(new AccelerateInterpolator());
        animatorScale.addUpdateListener(animation -> {
            float scale = (float) animation.getAnimatedValue();
            mTvTips.setScaleX(scale);
            mTvTips.setScaleY(scale);
        });
        set.addListener(new AnimatorEndListener(this));
        // with() starts both animators together; they have equal durations, so they also finish
        // together.
        set.play(animatorAlpha).with(animatorScale);
        set.start();
    }
}
