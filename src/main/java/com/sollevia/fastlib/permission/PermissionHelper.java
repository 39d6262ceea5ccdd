package com.sollevia.fastlib.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: asks only for what is not yet granted and reports the outcome to the
 * callback of the latest request. The host forwards its onRequestPermissionsResult here.
 */
public class PermissionHelper {
    private int requestCode;
    private Callback callback;

    public void requestPermissions(Activity activity, int requestCode, String[] permissions, Callback callback) {
        String[] missing = begin(activity, requestCode, permissions, callback);
        if (missing != null) ActivityCompat.requestPermissions(activity, missing, requestCode);
    }

    public void requestPermissions(Fragment fragment, int requestCode, String[] permissions, Callback callback) {
        String[] missing = begin(fragment.requireContext(), requestCode, permissions, callback);
        if (missing != null) fragment.requestPermissions(missing, requestCode);
    }

    /**
     * Hands the result to the callback when requestCode is the one last asked for.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (callback != null && requestCode == this.requestCode) {
            callback.onBack(requestCode, permissions, grantResults);
        }
    }

    /**
     * Returns the permissions still to ask for, or null when all are granted (the callback has
     * then been answered with all granted).
     */
    private String[] begin(Context context, int requestCode, String[] permissions, Callback callback) {
        this.requestCode = requestCode;
        this.callback = callback;
        if (callback != null) callback.onBegin();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) return missing.toArray(new String[0]);
        int[] results = new int[permissions.length];
        onRequestPermissionsResult(requestCode, permissions, results);
        return null;
    }

    public interface Callback {
        void onBegin();

        void onBack(int requestCode, String[] permissions, int[] grantResults);
    }
}
