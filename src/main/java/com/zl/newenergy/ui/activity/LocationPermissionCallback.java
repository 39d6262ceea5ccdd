/*
 * Handles the result of SiteListActivity's location permission request: a grant starts the
 * activity's location helper, and a denial shows a failure toast.
 */
package com.zl.newenergy.ui.activity;

import com.zl.newenergy.utils.PermissionUtils;
import com.zl.newenergy.utils.ToastUtils;

/**
 * SiteListActivity's answer to its location permission request: granted starts locating.
 */
class LocationPermissionCallback implements PermissionUtils.Callback {
    private final SiteListActivity activity;

    LocationPermissionCallback(SiteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.locationHelper.startLocation();
    }

    @Override
    public void onDenied(boolean neverAskAgain) {
        // A plain denial and a permanent one are treated alike; both only show the toast.
        ToastUtils.show("定位失败");
    }
}
