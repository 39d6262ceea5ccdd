/*
 * Turns the answer to InsureNowActivity's camera and storage request into either a toast or the
 * photo source dialog.
 */
package com.zl.newenergy.ui.activity;

import android.content.pm.PackageManager;

import com.sollevia.fastlib.permission.PermissionHelper;
import com.zl.newenergy.utils.ToastUtils;

/**
 * InsureNowActivity's camera and storage permissions: when all are granted, the photo source
 * dialog opens.
 */
class PhotoPermissionCallback implements PermissionHelper.Callback {
    private final InsureNowActivity activity;

    PhotoPermissionCallback(InsureNowActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing is shown while the request runs.
     */
    @Override
    public void onBegin() {
    }

    @Override
    public void onBack(int requestCode, String[] permissions, int[] grantResults) {
        // The first refusal toasts and returns, so the dialog needs every result granted; an empty
        // result array skips the loop and opens the dialog.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.show("请允许使用相机和存储权限");
                return;
            }
        }
        activity.showPhotoDialog();
    }
}
