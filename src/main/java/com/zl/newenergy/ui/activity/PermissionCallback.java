package com.zl.newenergy.ui.activity;

import com.sollevia.fastlib.permission.PermissionHelper;

/**
 * NearAddressActivity's location permission request: once answered, the position is asked for;
 * its fix searches the places around it.
 */
class PermissionCallback implements PermissionHelper.Callback {
    private final NearAddressActivity host;

    PermissionCallback(NearAddressActivity host) {
        this.host = host;
    }

    @Override
    public void onBegin() {
        host.mSwipe.setRefreshing(true);
    }

    @Override
    public void onBack(int requestCode, String[] permissions, int[] grantResults) {
        host.locationHelper.startLocation();
    }
}
