package com.zl.newenergy.net.helper;

import com.sollevia.fastlib.widget.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;

/**
 * {@link BaseObserver} for a call whose result the screen only stores; with no arguments it is
 * neither tracked nor shown.
 */
public abstract class ObserverCallBackResult<T> extends BaseObserver<T> {

    public ObserverCallBackResult() {
        super();
    }

    public ObserverCallBackResult(LoadingDialog loadingDialog, CompositeDisposable disposables) {
        super(loadingDialog, disposables);
    }

    @Override
    public abstract void onSuccess(T t);
}
