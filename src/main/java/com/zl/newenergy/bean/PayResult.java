/*
 * Reads the three keys out of the map from PayTask.payV2 once, into fields that never change
 * afterwards.
 */
package com.zl.newenergy.bean;

import java.util.Map;

/**
 * The map that Alipay's PayTask.payV2 returns: resultStatus ("9000" paid, "6001" cancelled …),
 * result and memo.
 */
public class PayResult {
    private final String resultStatus;
    private final String result;
    private final String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map makes all three fields null instead of throwing. A missing key also gives
        // null, because Map.get returns null; for example, {"resultStatus":"9000"} gives a null
        // result and a null memo.
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
        memo = rawResult == null ? null : rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
