package com.zl.newenergy.ui.activity;

import com.sollevia.fastlib.widget.LoadingDialog;
import com.zl.newenergy.net.helper.JsonObserver;
import com.zl.newenergy.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * CarListActivity's set-default (ApiService2.setDefaultVehicle): the list is loaded again, since
 * the former default car changed too.
 */
class SetDefaultCarObserver extends JsonObserver {
    private final CarListActivity activity;

    SetDefaultCarObserver(CarListActivity activity, LoadingDialog loadingDialog, CompositeDisposable disposables) {
        super(loadingDialog, disposables);
        this.activity = activity;
    }

    @Override
    protected void onData(Object data) {
        ToastUtils.show("设置成功");
        activity.loadCarList();
    }
}
