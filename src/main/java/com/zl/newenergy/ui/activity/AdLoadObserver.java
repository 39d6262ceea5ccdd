package com.zl.newenergy.ui.activity;

import com.zl.newenergy.bean.ADBean;
import com.zl.newenergy.net.helper.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;

/**
 * SplashActivity's ad request: keeps the ads for the one-second tick, which decides the route.
 */
class AdLoadObserver extends BaseObserver<ADBean> {
    private final SplashActivity activity;

    AdLoadObserver(SplashActivity activity, CompositeDisposable disposables) {
        super(disposables);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(ADBean adBean) {
        activity.adBean = adBean;
    }
}
