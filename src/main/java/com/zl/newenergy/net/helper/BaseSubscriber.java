/*
 * Abstract base for observers that handle each answer in onNext; its constructors only forward the
 * disposables, and optionally a loading dialog, to BaseObserver's matching constructors.
 */
package com.zl.newenergy.net.helper;

import android.app.Activity;

import com.sollevia.fastlib.widget.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;

/**
 * {@link BaseObserver} whose users take every answer in onNext themselves.
 */
public abstract class BaseSubscriber<T> extends BaseObserver<T> {

    public BaseSubscriber(Activity activity, CompositeDisposable disposables) {
        super(disposables);
    }

    public BaseSubscriber(Activity activity, LoadingDialog loadingDialog, CompositeDisposable disposables) {
        super(loadingDialog, disposables);
    }
}
