package com.zl.newenergy.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zl.newenergy.net.helper.JsonObserver;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * HomeMineFragment's member info (ApiService2.getMemberInfo): the member's record is stored key by
 * key in the prefs, whose listener refreshes the page.
 */
class LoadCallback extends JsonObserver {
    private final HomeMineFragment fragment;

    LoadCallback(HomeMineFragment fragment, SwipeRefreshLayout swipe, CompositeDisposable disposables) {
        super(swipe, disposables);
        this.fragment = fragment;
    }

    @Override
    protected void onData(Object data) {
        if (data instanceof JSONObject) {
            try {
                fragment.saveJsonToPrefs((JSONObject) data);
            } catch (JSONException ignored) {
                // a value that is not text is left as it was
            }
        }
    }
}
