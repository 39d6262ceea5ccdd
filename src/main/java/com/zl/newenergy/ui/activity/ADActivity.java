/*
 * Shows a splash advert, then sends the user to MainActivity when a stored "id" exists or to
 * LoginActivity otherwise. onCreate uses an ADBean from the intent, or fetches one when that is
 * missing or empty. showAd starts the skip countdown and feeds image URLs, spaced by their show
 * times, to AdImageObserver. Countdown end, skip, a failed request and a rejected response all end
 * in jumpToNext, and the jumped flag lets only the first of these paths navigate.
 */
package com.zl.newenergy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.BaseActivity;
import com.zl.newenergy.bean.ADBean;
import com.zl.newenergy.remote.api.ApiService;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.net.helper.BaseObserver;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.utils.StatusBarUtils;
import com.zl.newenergy.utils.ToastUtils;
import com.zl.newenergy.widget.CountDownView;
import com.sollevia.fastlib.utils.NetworkUtils;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 广告页面
 */

public class ADActivity extends BaseActivity {

    @BindView(R.id.iv_ad)
    ImageView mIvAd;
    @BindView(R.id.tv_skip)
    CountDownView mTvSkip;
    private int totalShowTime = 0; //第一张之后各张图片的累计延迟(秒)
    private boolean firstPending = true; //第一张图片尚未处理
    /**
     * Set once navigation starts; later countdown ends, clicks or errors then do nothing.
     */
    private boolean jumped;
    /**
     * Link opened on an image tap: the last non-empty link among the items.
     */
    private String linkUrl;

    private void requestAd() {
        // When offline, no request is made but a 3000 ms countdown still runs, so its listener can
        // move on.
        if (!NetworkUtils.isConnected(this)) {
            mTvSkip.start(3000);
            ToastUtils.show(R.string.bad_network);
            return;
        }
        ApiService apiService = RetrofitHelper.getInstance().create(ApiService.class);
        apiService.getAd()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<ADBean>() {
                    @Override
                    public void onSuccess(ADBean value) {
                        showAd(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The countdown was never started on this path, so a failed request has to
                        // leave from here.
                        jumpToNext();
                    }
                });
    }

    final void jumpToNext() {
        if (jumped) return;
        if (!TextUtils.isEmpty(SpUtils.getString("id", ""))){
            startActivity(new Intent(this,MainActivity.class));
        }else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        jumped = true;
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        ButterKnife.bind(this);

        StatusBarUtils.initStatusBar(this);
        // Countdown completion goes to jumpToNext, which does nothing once another path has
        // navigated.
        mTvSkip.setCountDownListener(() -> jumpToNext());

        ADBean adBean = getIntent().getParcelableExtra("bean");
        // A bean with no items is fetched again, just like a missing one.
        if (adBean == null || adBean.getData() == null || adBean.getData().size() == 0){
            requestAd();
        }else {
            showAd(adBean);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTvSkip != null)  mTvSkip.cancel();
    }

    @OnClick({R.id.iv_ad, R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ad:
                // Shares the jumped flag with jumpToNext, so a tap after the countdown has moved
                // on is ignored.
                if (jumped) return;
                jumped = true;
                if (!TextUtils.isEmpty(SpUtils.getString("id", ""))) {
                    startActivity(new Intent(this,MainActivity.class));
                    // The web page opens above MainActivity; users sent to login get no link.
                    AgentWebActivity.openUrl(this,"",linkUrl);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                finish();
                break;
            case R.id.tv_skip:
                //取消倒计时
                if (mTvSkip != null) mTvSkip.cancel();
                jumpToNext();
                break;
        }
    }

    /**
     * Passing a bean here skips the fetch in onCreate; it travels under the "bean" key read there.
     */
    public static void start(Context context, ADBean adBean) {
        Intent intent = new Intent(context, ADActivity.class);
        intent.putExtra("bean",adBean);
        context.startActivity(intent);
    }

    private void showAd(ADBean adBean) {
        // TextUtils.equals accepts null, so a missing msg also skips the advert.
        if (!TextUtils.equals(adBean.getMsg(), "OK")) {
            jumpToNext();
            return;
        }
        List<ADBean.DataBean> data = adBean.getData();
        if (data == null || data.size() == 0) {
            jumpToNext();
            return;
        }
        // Show times are seconds: 3, 2 and 4 add up to 9, which starts a 9000 ms countdown.
        int delay = 0;
        for (ADBean.DataBean datum : data) {
            delay += datum.getShowTime();
        }
        mTvSkip.start(delay*1000);
        // flatMap runs on an io thread, so totalShowTime, firstPending and linkUrl are written off
        // the main thread; URLs reach AdImageObserver on the main thread.
        Observable.fromIterable(data)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap((Function<ADBean.DataBean, ObservableSource<String>>) d -> {
                    // The first image goes out at once. Later ones wait for the running total of
                    // the show times before them, so show times 3, 2, 4 give waits of 0, 3
                    // and 5 seconds.
                    long wait = totalShowTime;
                    totalShowTime += d.getShowTime();
                    if (!TextUtils.isEmpty(d.getLinkUrl())) {
                        linkUrl = d.getLinkUrl();
                    }
                    if (firstPending) {
                        firstPending = false;
                        return Observable.just(d.getImgUrl());
                    }
                    // delay counts from when flatMap mapped the item, and the items are mapped in
                    // quick succession, so the waits must be cumulative.
                    return Observable.just(d.getImgUrl()).delay(wait, TimeUnit.SECONDS);
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AdImageObserver(this));
    }
}
