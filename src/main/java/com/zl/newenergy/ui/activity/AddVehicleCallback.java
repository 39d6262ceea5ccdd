package com.zl.newenergy.ui.activity;

import android.content.Intent;

import com.sollevia.fastlib.widget.LoadingDialog;
import com.zl.newenergy.net.helper.JsonObserver;

import io.reactivex.disposables.CompositeDisposable;

/**
 * EditCarActivity's add (ApiService2.addVehicle): on success the car list comes back to the top
 * (closing the brand pages), where it reloads.
 */
class AddVehicleCallback extends JsonObserver {
    private final EditCarActivity activity;

    AddVehicleCallback(EditCarActivity activity, LoadingDialog loadingDialog, CompositeDisposable disposables) {
        super(loadingDialog, disposables);
        this.activity = activity;
    }

    @Override
    protected void onData(Object data) {
        Intent intent = new Intent(activity, CarListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
