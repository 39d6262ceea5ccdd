package com.zl.newenergy.ui.activity;

import android.content.pm.PackageManager;

import com.sollevia.fastlib.permission.PermissionHelper;

/**
 * ReleaseDynamicActivity's storage and camera request: once granted, the picker opens for as many
 * pictures as the post still takes (three in all).
 */
class PickImagePermissionListener implements PermissionHelper.Callback {
    private final ReleaseDynamicActivity host;

    PickImagePermissionListener(ReleaseDynamicActivity host) {
        this.host = host;
    }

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
        int picked = host.imageAdapter.getData().size() - (host.imageAdapter.getData().contains("-1") ? 1 : 0);
        ReleaseDynamicActivity.startImagePicker(host, 3 - picked);
    }
}
