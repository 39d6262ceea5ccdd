/*
 * Stand-in for the Agricultural Bank of China's pay caller (its "掌银" bank app SDK), which checks
 * for the bank app and hands it a payment token. The bank app is looked up by its package; where
 * it is not installed (always, off a device) isBankABCAvaiable is false and nothing is started.
 */
package com.abchina.pay;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class BankABCCaller {
    private static final String BANK_APP = "com.android.bankabc";

    public static boolean isBankABCAvaiable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(BANK_APP, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the bank app with the token and the screen it should return to. */
    public static void startBankABC(Context context, String callbackPackage, String callbackActivity, String method, String token) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(BANK_APP);
        if (intent == null) {
            return;
        }
        intent.putExtra("callbackPackage", callbackPackage);
        intent.putExtra("callbackActivity", callbackActivity);
        intent.putExtra("method", method);
        intent.putExtra("tokenID", token);
        context.startActivity(intent);
    }
}
