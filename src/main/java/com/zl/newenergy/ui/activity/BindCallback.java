/*
 * Handles the answer to binding a prefetch card. On data it shows a success toast, sets RESULT_OK
 * and closes BindPrefetchCardActivity.
 */
package com.zl.newenergy.ui.activity;

import android.app.Activity;

import com.sollevia.fastlib.widget.LoadingDialog;
import com.zl.newenergy.net.helper.JsonDataObserver;
import com.zl.newenergy.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The card is bound: back to the card list with RESULT_OK, which reloads it.
 */
class BindCallback extends JsonDataObserver {
    private final BindPrefetchCardActivity activity;

    BindCallback(BindPrefetchCardActivity activity, LoadingDialog loadingDialog, CompositeDisposable disposables) {
        super(loadingDialog, disposables);
        this.activity = activity;
    }

    @Override
    protected void onData(Object data) {
        ToastUtils.show("绑定成功");
        // The result must be set before finish(), otherwise the calling screen receives the
        // default cancelled result.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
