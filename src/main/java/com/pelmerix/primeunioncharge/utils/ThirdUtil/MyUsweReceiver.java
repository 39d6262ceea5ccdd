/*
 * On each broadcast, copies the saved user id into a static field that other classes read
 * directly. It defaults to 1 when no id is saved.
 */
package com.pelmerix.primeunioncharge.utils.ThirdUtil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;

/**
 * 收到 "MLY" 广播（HomeActivity.onResume 发出）时记下当前用户ID，H5 页面的地址用它
 */
public class MyUsweReceiver extends BroadcastReceiver {

    /**
     * Shared across the process, and 0 until the first broadcast arrives.
     */
    public static int userIdFc;

    @Override
    public void onReceive(Context context, Intent intent) {
        userIdFc = TheSharePrefencesManager.get("userid", 1);
    }
}
