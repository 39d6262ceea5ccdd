/*
 * Receives the counted cache size text for SettingActivity and writes it into the size label.
 * Errors are only printed.
 */
package com.zl.newenergy.ui.activity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * SettingActivity's cache size: shows the size once it is counted.
 */
class CacheSizeObserver implements Observer<String> {
    private final SettingActivity activity;

    CacheSizeObserver(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Registers the subscription with the activity through addDisposable, so it is tracked
        // along with the screen's other work.
        activity.addDisposable(d);
    }

    @Override
    public void onNext(String size) {
        activity.mTvSize.setText(size);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
