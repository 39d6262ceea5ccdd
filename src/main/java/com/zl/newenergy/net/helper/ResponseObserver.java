package com.zl.newenergy.net.helper;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;

import com.zl.newenergy.base.BaseActivity;

/**
 * {@link BaseObserver} for a list screen that takes every answer in onNext itself; the
 * subscription goes into the activity's disposables.
 */
public abstract class ResponseObserver<T> extends BaseObserver<T> {

    public ResponseObserver(SwipeRefreshLayout swipe, Activity activity) {
        super(null, swipe, activity instanceof BaseActivity ? ((BaseActivity) activity).disposables : null);
    }
}
