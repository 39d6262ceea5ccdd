package com.zl.newenergy.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks runtime permissions, asks for the missing ones (request code REQUEST_CODE) and sorts the
 * answer for a Callback.
 */
public final class PermissionUtils {
    public static final int REQUEST_CODE = 1;

    private PermissionUtils() {
    }

    /**
     * True when all are granted; otherwise asks for the missing ones and returns false (the answer
     * arrives in the activity's onRequestPermissionsResult).
     */
    public static boolean checkPermissions(Activity activity, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) return true;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        return false;
    }

    /**
     * Calls onGranted when every permission was granted, else onDenied, telling whether one of the
     * refused permissions may no longer be asked for (the user chose "don't ask again"). An empty
     * answer (request interrupted) calls nothing.
     */
    public static void onRequestPermissionsResult(Activity activity, String[] permissions, int[] grantResults, Callback callback) {
        if (grantResults.length == 0) return;
        boolean denied = false;
        boolean neverAskAgain = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied = true;
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) neverAskAgain = true;
            }
        }
        if (denied) {
            callback.onDenied(neverAskAgain);
        } else {
            callback.onGranted();
        }
    }

    public interface Callback {
        void onGranted();

        void onDenied(boolean neverAskAgain);
    }
}
