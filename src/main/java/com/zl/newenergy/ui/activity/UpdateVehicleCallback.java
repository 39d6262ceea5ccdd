package com.zl.newenergy.ui.activity;

import com.sollevia.fastlib.widget.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;

/**
 * EditCarActivity's update (ApiService2.updateVehicle): as an add, back to the reloaded car list.
 */
class UpdateVehicleCallback extends AddVehicleCallback {

    UpdateVehicleCallback(EditCarActivity activity, LoadingDialog loadingDialog, CompositeDisposable disposables) {
        super(activity, loadingDialog, disposables);
    }
}
