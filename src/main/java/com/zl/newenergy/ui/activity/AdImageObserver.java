package com.zl.newenergy.ui.activity;

import com.zl.newenergy.base.ImageLoader;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * ADActivity's ad pictures: each url, when its turn comes, is shown in the ad view.
 */
class AdImageObserver implements Observer<String> {
    private final ADActivity activity;

    AdImageObserver(ADActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addDisposable(d);
    }

    @Override
    public void onNext(String url) {
        ImageLoader.with(activity).load(url).into(activity.mIvAd);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
