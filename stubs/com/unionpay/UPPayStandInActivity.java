/*
 * Stand-in for UnionPay's payment screen (started by UPPayAssistEx.startPay): it shows nothing and
 * finishes at once with extra "pay_result" = "cancel", a payment the user cancelled.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UPPayStandInActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent().putExtra("pay_result", "cancel"));
        finish();
    }
}
