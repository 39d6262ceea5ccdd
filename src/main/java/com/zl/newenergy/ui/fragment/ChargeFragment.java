/*
 * Displays a live charging session. A one-second timer updates either the elapsed-time text or the
 * starting countdown, and it periodically re-queries the charge record; the query's observer
 * receives this fragment and its disposables. updateChargeState maps a percentage and a status
 * code to labels and to a looping ValueAnimator that scrubs a Lottie animation's progress. The
 * shared fields isCharging, startTick, startingSeconds and accumulatedSeconds feed the timer, and
 * resetState returns them and the labels to the starting state. Clicks open the recharge, order
 * and map screens or confirm a stop request, and onDetach cancels the animations.
 */
package com.zl.newenergy.ui.fragment;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.ApiService;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.CommonFragment;
import com.zl.newenergy.dialog.LocationDialog;
import com.zl.newenergy.dialog.TipDialog;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.activity.MapAndListActivity;
import com.zl.newenergy.ui.activity.OrderListActivity;
import com.zl.newenergy.ui.activity.RechargeActivity;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.widget.ButtonBgUi;
import com.sollevia.fastlib.widget.LayoutBgUi;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ChargeFragment extends CommonFragment {

    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.lottieView)
    LottieAnimationView mLottieView;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_time_desc)
    TextView mTvTimeDesc;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_fee)
    TextView mTvFee;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_tmp)
    TextView mTvTmp;
    @BindView(R.id.tv_current_order)
    TextView mTvCurrentOrder;
    @BindView(R.id.btn_stop)
    ButtonBgUi mBtnStop;
    @BindView(R.id.ll_scan)
    LayoutBgUi mLlScan;
    private LottieDrawable lottieDrawable;
    /**
     * Offset added to tick minus startTick to give the starting countdown, which shows while
     * isCharging is false.
     */
    long startingSeconds;
    /**
     * Subtracted from every tick in both the elapsed-time and countdown sums; resetState sets it
     * to 0.
     */
    long startTick;
    long elapsedSeconds;
    public ChargeCallback listener;
    private ValueAnimator progressAnimator;
    /**
     * Chooses between the elapsed-time display and the starting countdown, and sets the reload
     * interval to 60 or 5 seconds.
     */
    boolean isCharging;
    String chargeRecordId;
    /**
     * Seconds added to the elapsed charging time; for example 3700 here, with tick 5 and startTick
     * 0, shows 1:01:45.
     */
    long accumulatedSeconds;

    public static ChargeFragment newInstance() {
        return new ChargeFragment();
    }

    private void initLottie() {
        this.lottieDrawable = new LottieDrawable();
        this.lottieDrawable.setImagesAssetsFolder("images/");
        // The composition loads asynchronously and the listener attaches it when it is ready, so
        // the drawable starts without one.
        LottieCompositionFactory.fromAsset(activity, "data.json").addListener(this.lottieDrawable::setComposition);
        this.lottieDrawable.setRepeatCount(LottieDrawable.INFINITE);
        this.lottieDrawable.start();
        this.mLottieView.setImageDrawable(this.lottieDrawable);
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // Starts the timer and the first record query, then builds the Lottie drawable that
        // updateChargeState's animator drives.
        startTimer();
        loadBill();
        initLottie();
    }

    /**
     * Before the fragment is added, only the id is stored, and initView starts the timer and query
     * later. Once added, it reloads at once and restarts the timer.
     */
    public void setChargeRecordId(String recordId) {
        this.chargeRecordId = recordId;
        if (this.isAdded()) {
            loadBill();
            startTimer();
        }
    }

    /**
     * The counters are zeroed only when disposables holds something, and clearing disposables also
     * stops the timer. The animator is paused, not cancelled, so updateChargeState can restart it
     * through its isPaused check.
     */
    final void resetState() {
        if (this.disposables != null && this.disposables.size() > 0) {
            this.disposables.clear();
            this.elapsedSeconds = 0L;
            this.accumulatedSeconds = 0L;
            this.startTick = 0L;
        }

        if (this.progressAnimator != null) this.progressAnimator.pause();

        this.isCharging = false;
        this.mTvTimeDesc.setText("正在启动");
        this.mTvState.setText("正在启动");
        this.mTvTime.setText("00:00");
        this.mTvEndTime.setText(String.format("预计充满时间     %s分钟", "--"));
        // The listener gates both onReset and the start time, fee and energy labels; without a
        // listener these labels keep their previous text.
        if (this.listener != null) {
            this.listener.onReset();
            this.mTvStartTime.setText(String.format("开始时间     %s", "00:00"));
            this.mTvFee.setText(String.format("当前费用     %s 元", "0.00"));
            this.mTvTmp.setText(String.format("充电度数     %s 度", "0.00"));
        }
    }

    /**
     * Sends the three flags as a JSON string on the RxSchedulers schedulers; the result goes to
     * ChargeRecordObserver together with this fragment and its disposables.
     */
    void loadBill() {
        HashMap<String, Boolean> params = new HashMap<>();
        params.put("isGetBill", true);
        params.put("isGetBillDetail", true);
        params.put("getRecordOnlyOne", true);

        RetrofitHelper.getInstance().create(ApiService.class).queryChargeRecord(AppApplication.getGson().toJson(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ChargeRecordObserver(this, this.disposables));
    }

    private io.reactivex.disposables.Disposable timerDisposable;

    private void startTimer() {
        // Disposing the previous subscription keeps a single timer running when this is called
        // again, as setChargeRecordId does.
        if (this.timerDisposable != null) this.timerDisposable.dispose();
        // Emits 0 at once and then one value per second; results are observed on the main thread
        // because the handler writes to views.
        io.reactivex.disposables.Disposable newTick = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    this.elapsedSeconds = tick;
                    long totalSec = this.accumulatedSeconds + tick - this.startTick;
                    // Splits the total into hours, minutes and seconds: 3705 gives hour 1,
                    // remainder 105, min 1 and sec 45.
                    long hour = (long) (totalSec / 3600L);
                    long remainderSec = totalSec - 3600L * hour;
                    long min = (long) (remainderSec / 60L);
                    long sec = remainderSec - 60L * min;
                    if (this.isCharging) {
                        // Hours appear only when nonzero: 3705 s shows 1:01:45 and 125 s shows
                        // 02:05.
                        if (hour > 0L) {
                            this.mTvTime.setText(String.format("%s:%s:%s", String.valueOf(hour),
                                    String.format(Locale.CHINA, "%02d", min),
                                    String.format(Locale.CHINA, "%02d", sec)));
                        } else {
                            this.mTvTime.setText(String.format("%s:%s", String.format(Locale.CHINA, "%02d", min),
                                    String.format(Locale.CHINA, "%02d", sec)));
                        }
                    } else {
                        long tmp = this.startingSeconds + tick - this.startTick;
                        // Below 90 the count is appended, so tmp 12 shows the starting label
                        // followed by 12s; from 90 on, only the plain label shows.
                        if (tmp >= 90L) {
                            this.mTvTimeDesc.setText("正在启动");
                        } else {
                            this.mTvTimeDesc.setText(String.format("正在启动%ss", tmp));
                        }
                    }

                    // Reloads the record every 5 ticks while starting and every 60 ticks while
                    // charging. Tick 0 is skipped; initView and setChargeRecordId already call
                    // loadBill next to startTimer.
                    long f = !this.isCharging ? 5 : 60;
                    if (tick != 0L && tick % f == 0L) this.loadBill();

                }, Throwable::printStackTrace);
        this.timerDisposable = newTick;
        // Also tracked in disposables, so clearing them, as resetState does, stops the timer.
        this.disposables.add(newTick);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancelling the animator and removing its listener stops it writing progress to the
        // Lottie drawable, whose reference is then dropped.
        if (this.progressAnimator != null) {
            this.progressAnimator.cancel();
            this.progressAnimator.removeAllUpdateListeners();
        }

        if (this.mLottieView != null) {
            this.mLottieView.cancelAnimation();
            this.mLottieView.removeAllAnimatorListeners();
            this.mLottieView = null;
        }

        if (this.lottieDrawable != null) {
            this.lottieDrawable.cancelAnimation();
            this.lottieDrawable.clearComposition();
            this.lottieDrawable = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_charge;
    }

    @OnClick({R.id.tv_search, R.id.tv_map, R.id.tv_order, R.id.tv_charge, R.id.btn_stop, R.id.ll_scan})
    public void onViewClicked(View view) {
        // The scan and stop buttons show the same kind of confirm dialog. Both confirm actions
        // send a stop request, and only when a record id is known.
        switch (view.getId()) {
            case R.id.ll_scan:
                new TipDialog(this.activity, "温馨提示", "是否需要重新扫码", () -> {
                    if (this.chargeRecordId != null) {
                        this.stopCharge(this.chargeRecordId);
                    }
                }).show();
                break;
            case R.id.btn_stop:
                new TipDialog(this.activity, "温馨提示", "是否需要停止充电", () -> {
                    if (this.chargeRecordId != null) {
                        this.stopCharge(this.chargeRecordId);
                    }
                }).show();
                break;
            case R.id.tv_charge:
                this.startActivity(new Intent(this.activity, RechargeActivity.class));
                break;
            case R.id.tv_order:
                this.startActivity(new Intent(this.activity, OrderListActivity.class));
                break;
            case R.id.tv_map:
                this.openMapWithLocation(0);
                break;
            case R.id.tv_search:
                this.openMapWithLocation(1);
                break;
        }
    }

    private void openMapWithLocation(int type) {
        // With GPS or network location on, it asks for coarse and fine location under request code
        // 101 and passes the type to the callback. Otherwise a dialog offers the location settings
        // screen under request code 102, or goes on to the map after a toast.
        if (this.isLocationEnabled(activity)) {
            this.requestPermission(101, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION}, new LocationPermissionCallback(this, type));
        } else {
            LocationDialog dialog = new LocationDialog(this.activity);
            dialog.setOpenListener(() -> {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                this.startActivityForResult(intent, 102);
            });
            dialog.setCancelListener(() -> {
                ToastUtils.show("温馨提示：网络定位存在偏差");
                // Any type other than 1 starts the map screen in mode 0.
                if (type == 1) {
                    MapAndListActivity.start(this.activity, 1);
                } else {
                    MapAndListActivity.start(this.activity, 0);
                }
            });
            dialog.show();
        }
    }

    private void stopCharge(String recordId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("chargeRecordId", recordId);

        // Posts the record id as JSON; StopChargeObserver receives the response with this fragment
        // and its disposables.
        RetrofitHelper.getInstance().create(ApiService.class).stopCharge(AppApplication.getGson().toJson(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new StopChargeObserver(this, this.disposables));
    }

    final void updateChargeState(int chargePercent, int chargeStatus) {
        SpannableStringBuilder builder = new SpannableStringBuilder("" + chargePercent);
        // The span covers only the digits, and INCLUSIVE_EXCLUSIVE keeps the appended percent sign
        // at normal size, so 80 shows a large 80 and a small %.
        builder.setSpan(new RelativeSizeSpan(2.0F), 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append("%");
        this.mTvProgress.setText(builder);

        float to = 0.97F;
        float from = 1.0F;

        // Codes 0 and 2, and any unknown code, loop from 0 to 0.97. Codes 3 and 4 hold one frame,
        // and code 5 holds 1.0. Codes 0, 4 and 5 replace the percentage text.
        switch (chargeStatus) {
            case 0:
                this.mTvState.setText("正在启动");
                this.mTvProgress.setText("正在启动");
                from = 0.0F;
                break;
            case 2:
                this.mTvState.setText("充电中");
                if (chargePercent == 0) {
                    this.mTvProgress.setText("— —");
                }
                from = 0.0F;
                break;
            case 3:
                this.mTvState.setText("已暂停");

                if (chargePercent > 0) {
                    // Holds the frame three points below the percentage; for example 50 gives
                    // 0.47.
                    to = (chargePercent - 3) * 1.0F / 100.0F;
                    from = to;
                } else {
                    to = from = 0.970F;
                }

                if (chargePercent == 0) {
                    this.mTvProgress.setText("— —");
                }
                break;
            case 4:
                this.mTvState.setText("已结束");
                this.mTvProgress.setText("充电结束");
                to = from = 0.970F;
                break;
            case 5:
                this.mTvState.setText("延误计费中");
                this.mTvProgress.setText("延误计费中");
                to = 1.0F;
                break;
            default:
                from = 0.0F;
                break;
        }

        // The first call builds a 3-second linear animator that repeats forever; later calls only
        // change its range.
        if (this.progressAnimator == null) {
            this.progressAnimator = ValueAnimator.ofFloat(from, to).setDuration(3000L);
            this.progressAnimator.addUpdateListener(valueAnimator -> this.lottieDrawable.setProgress(((Float) valueAnimator.getAnimatedValue()).floatValue()));
            this.progressAnimator.setRepeatCount(ValueAnimator.INFINITE);
            this.progressAnimator.setInterpolator(new LinearInterpolator());
            // Mode 1 is RESTART, so each cycle jumps back to from instead of reversing.
            this.progressAnimator.setRepeatMode(1);
            this.progressAnimator.start();
        } else {
            this.progressAnimator.setFloatValues(new float[]{from, to});
            // A paused animator, as resetState leaves it, is restarted with the new range.
            if (this.progressAnimator.isPaused()) this.progressAnimator.start();
            // Above 97 percent, both the drawable's own playback and the animator are stopped.
            if (chargePercent > 97 && this.progressAnimator.isRunning()) {
                this.lottieDrawable.cancelAnimation();
                this.progressAnimator.cancel();
            }
        }

    }

    public void setListener(ChargeCallback listener) {
        this.listener = listener;
    }

    /**
     * resetState notifies this only when a listener is set, just before it clears the start, fee
     * and energy labels.
     */
    public interface ChargeCallback {
        void onReset();
    }

    /**
     * True when either the GPS or the network provider is enabled; no other provider is checked.
     */
    public boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        boolean GPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean NetWork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        if (GPS || NetWork) { //GPS或网络定位任一开启
            return true;
        }

        return false;
    }
}
