package com.zl.newenergy.ui.activity;

import android.content.Intent;

import com.sollevia.fastlib.widget.LoadingDialog;
import com.zl.newenergy.net.helper.JsonObserver;
import com.zl.newenergy.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * EditCarActivity's add (ApiService2.addVehicle); its update (updateVehicle) through the subclass:
 * on success the car list comes back to the top (closing the brand pages) and reloads.
 */
class AddVehicleCallback extends JsonObserver {
    private final EditCarActivity activity;
    private final String done;

    AddVehicleCallback(EditCarActivity activity, LoadingDialog loadingDialog, CompositeDisposable disposables) {
        this(activity, loadingDialog, disposables, "添加成功");
    }

    AddVehicleCallback(EditCarActivity activity, LoadingDialog loadingDialog, CompositeDisposable disposables, String done) {
        super(loadingDialog, disposables);
        this.activity = activity;
        this.done = done;
    }

    @Override
    protected void onData(Object data) {
        ToastUtils.show(done);
        Intent intent = new Intent(activity, CarListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
