package com.zl.newenergy.net.helper;

import com.sollevia.fastlib.widget.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;

/**
 * {@link BaseObserver} for a parsed bean, optionally behind a loading dialog.
 */
public abstract class GsonObserver<T> extends BaseObserver<T> {

    public GsonObserver(CompositeDisposable disposables) {
        super(disposables);
    }

    public GsonObserver(LoadingDialog loadingDialog, CompositeDisposable disposables) {
        super(loadingDialog, disposables);
    }

    @Override
    public abstract void onSuccess(T t);
}
