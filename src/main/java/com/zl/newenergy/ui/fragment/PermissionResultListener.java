package com.zl.newenergy.ui.fragment;

import android.content.pm.PackageManager;

import com.sollevia.fastlib.permission.PermissionHelper;

/**
 * A permission request of UnChargeFragment: onPermissionResultGranted runs once every permission
 * asked for is granted; a refusal does nothing.
 */
abstract class PermissionResultListener implements PermissionHelper.Callback {

    public abstract void onPermissionResultGranted();

    @Override
    public void onBegin() {
    }

    @Override
    public void onBack(int requestCode, String[] permissions, int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        onPermissionResultGranted();
    }
}
