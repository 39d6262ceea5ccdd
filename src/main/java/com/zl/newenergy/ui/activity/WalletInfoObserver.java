/*
 * Passes the member-balance data object of the answer to WalletActivity.saveBalances.
 */
package com.zl.newenergy.ui.activity;

import com.zl.newenergy.net.helper.JsonDataObserver;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Hands the member's balances from getMemberBalance to the wallet screen.
 */
class WalletInfoObserver extends JsonDataObserver {
    private final WalletActivity activity;

    WalletInfoObserver(WalletActivity activity, CompositeDisposable disposables) {
        super(disposables);
        this.activity = activity;
    }

    @Override
    protected void onData(Object data) throws JSONException {
        // data must be a JSONObject here, because any other type fails the cast with
        // ClassCastException.
        activity.saveBalances((JSONObject) data);
    }
}
