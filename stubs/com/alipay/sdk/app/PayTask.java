/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app). Billing cannot be reached from
 * here, so every payment ends unpaid, as when the user cancels in Alipay: payV2 returns
 * resultStatus "6001" with an empty result and a memo saying so.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String USER_CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", USER_CANCELLED);
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
