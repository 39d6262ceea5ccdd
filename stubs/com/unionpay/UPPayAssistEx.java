/*
 * Stand-in for UnionPay's UPPayAssistEx (com.unionpay). Billing cannot be reached from here, so
 * startPay starts UPPayStandInActivity for a result; it ends at once as a cancelled payment, and
 * the caller's onActivityResult gets extra "pay_result" = "cancel", as from the real payment
 * screen.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class UPPayAssistEx {
    private static final int PLUGIN_VALID = 0;
    static final int REQUEST_CODE = 10;

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        Intent intent = new Intent(context, UPPayStandInActivity.class);
        intent.putExtra("tn", orderInfo);
        intent.putExtra("mode", mode);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        return PLUGIN_VALID;
    }
}
