package com.zl.newenergy.ui.activity;

import android.content.pm.PackageManager;

import com.zl.newenergy.utils.PermissionUtils;

/**
 * MainActivity's storage and location permissions: granted, the update check goes on; refused,
 * the user is told what the refused ones are for and asked again (or, when the system will no
 * longer ask, sent to the app's settings).
 */
class PermissionResultCallback implements PermissionUtils.Callback {
    private final MainActivity activity;
    private final String[] permissions;
    private final int[] grantResults;

    PermissionResultCallback(MainActivity activity, String[] permissions, int[] grantResults) {
        this.activity = activity;
        this.permissions = permissions;
        this.grantResults = grantResults;
    }

    @Override
    public void onGranted() {
        activity.checkUpdate();
    }

    @Override
    public void onDenied(boolean neverAskAgain) {
        boolean storage = false;
        boolean location = false;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (permissions[i].contains("LOCATION")) location = true;
                else storage = true;
            }
        }
        String tip = String.format("星河充电需要%s%s%s权限，以便于正常使用扫码充电、查找附近站点等功能",
                storage ? "存储" : "", storage && location ? "和" : "", location ? "定位" : "");
        if (neverAskAgain) {
            activity.showPermissionRationale(tip + "，请在设置中开启", 1);
        } else {
            activity.showPermissionDialog(tip);
        }
    }
}
