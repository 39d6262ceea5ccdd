/*
 * Receives CarListActivity's car list answer and replaces the adapter's rows with it. The swipe
 * layout and disposables are handed to NetObserver.
 */
package com.zl.newenergy.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zl.newenergy.bean.CarInfoBean;
import com.zl.newenergy.net.helper.NetObserver;

import io.reactivex.disposables.CompositeDisposable;

/**
 * CarListActivity's cars (ApiService2.getCarList): they replace the list.
 */
class CarListObserver extends NetObserver<CarInfoBean> {
    private final CarListActivity activity;

    CarListObserver(CarListActivity activity, SwipeRefreshLayout swipe, CompositeDisposable disposables) {
        super(swipe, disposables);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(CarInfoBean bean) {
        // setNewData replaces rather than appends, so each refresh shows only the latest list. The
        // cars sit two levels down, under getData().getData().
        activity.mAdapter.setNewData(bean.getData().getData());
    }
}
