/*
 * Takes the result of the location permission request from ChargeFragment. Only when every
 * requested permission was granted does it open MapAndListActivity, with the type given at
 * construction.
 */
package com.zl.newenergy.ui.fragment;

import android.content.pm.PackageManager;

import com.sollevia.fastlib.permission.PermissionHelper;
import com.zl.newenergy.ui.activity.MapAndListActivity;
import com.zl.newenergy.utils.ToastUtils;

/**
 * The charge page's location permission for the map (type 0) or the site list (type 1): granted
 * opens it.
 */
class LocationPermissionCallback implements PermissionHelper.Callback {
    private final ChargeFragment host;
    private final int type;

    LocationPermissionCallback(ChargeFragment host, int type) {
        this.host = host;
        this.type = type;
    }

    /**
     * Nothing is needed before the request.
     */
    @Override
    public void onBegin() {
    }

    @Override
    public void onBack(int requestCode, String[] permissions, int[] grantResults) {
        // One denied permission is enough to show the toast and stop. An empty result array passes
        // the loop, so the screen opens.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.show("请开启定位权限");
                return;
            }
        }
        MapAndListActivity.start(host.activity, type);
    }
}
