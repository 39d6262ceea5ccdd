/*
 * After the server confirms a vehicle deletion, shows a toast and removes that car's row from
 * CarListActivity's adapter. The row is identified by the position captured when the request was
 * made.
 */
package com.zl.newenergy.ui.activity;

import com.sollevia.fastlib.widget.LoadingDialog;
import com.zl.newenergy.net.helper.JsonObserver;
import com.zl.newenergy.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * CarListActivity's delete (ApiService2.deleteVehicle): the deleted car leaves the list.
 */
class DeleteCarObserver extends JsonObserver {
    private final CarListActivity activity;
    private final int position;

    DeleteCarObserver(CarListActivity activity, LoadingDialog loadingDialog, CompositeDisposable disposables, int position) {
        super(loadingDialog, disposables);
        this.activity = activity;
        this.position = position;
    }

    @Override
    protected void onData(Object data) {
        ToastUtils.show("删除成功");
        // position is a data index fixed at construction. It is passed to the adapter's remove
        // unchanged.
        activity.mAdapter.remove(position);
    }
}
