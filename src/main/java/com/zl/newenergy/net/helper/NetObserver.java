package com.zl.newenergy.net.helper;

import android.support.v4.widget.SwipeRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;

/**
 * {@link BaseObserver} for calls without a loading dialog, optionally ending a pull-to-refresh.
 */
public abstract class NetObserver<T> extends BaseObserver<T> {

    public NetObserver(CompositeDisposable disposables) {
        super(disposables);
    }

    public NetObserver(SwipeRefreshLayout swipe, CompositeDisposable disposables) {
        super(swipe, disposables);
    }

    @Override
    protected abstract void onSuccess(T t);
}
