/*
 * Splash screen that starts an ad request and a one-second countdown at the same time. When the
 * countdown ends, it opens the ad screen or goes straight to the main or login screen.
 */
package com.zl.newenergy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zl.newenergy.base.BaseActivity;
import com.zl.newenergy.bean.ADBean;
import com.zl.newenergy.net.helper.CurrentLocation;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.remote.api.ApiService;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.utils.StatusBarUtils;
import com.sollevia.fastlib.utils.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 启动页
 *
 */
public class SplashActivity extends BaseActivity {

    /**
     * Read when the countdown ends; AdLoadObserver receives this activity.
     */
    ADBean adBean;
    boolean adReady;


    /**
     * 开始倒数
     */
    private void startCountdown(){
        // The location lookup starts here so it runs while the splash is showing.
        CurrentLocation.getInstance().startLocation();
        // interval emits 0 at once and 1 after a second, and take(2) stops after that, so only the
        // tick with value 1 acts.
        addDisposable(Observable.interval(0L, 1L, TimeUnit.SECONDS).take(2L)
                        .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong->{
                    if(1-aLong==0){
                        //完成
                        if(!NetworkUtils.isConnected(SplashActivity.this)){
                            goHome();
                            return;
                        }
                        // The ad screen opens when adReady is true, or when adBean holds at least
                        // one entry; otherwise the user goes home.
                        if(!adReady&&(adBean==null||adBean.getData()==null||adBean.getData().size()==0)){
                            goHome();
                            return;
                        }
                        //跳转到广告展示页面
                        ADActivity.start(this,adBean);
                        finish();
                    }
                },Throwable::printStackTrace));
    }

    /**
     * 加载广告
     */
    private void loadAd(){
        // When offline this returns silently; the countdown's own network check then sends the
        // user home.
        if(!NetworkUtils.isConnected(this)){return;}
        RetrofitHelper.getInstance().create(ApiService.class)
                .getAdList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new AdLoadObserver(this,disposables));
    }

    private void goHome(){
        // A stored non-empty "id" sends the user to the main screen, otherwise to login; finish()
        // keeps the splash out of the back stack.
        if(!TextUtils.isEmpty(SpUtils.getString("id",""))){
            startActivity(new Intent(this,MainActivity.class));
        }else{
            startActivity(new Intent(this,LoginActivity.class));
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.initStatusBar(this);
        loadAd();
        startCountdown();
    }
}
