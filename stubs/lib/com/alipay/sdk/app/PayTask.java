/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk), which no registry here serves. No
 * payment is ever made: payV2 logs the order it was given and answers as a payment the user did
 * not complete, resultStatus "6001" (not paid), with a memo and an empty result.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String TAG = "AlipayStandIn";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Log.i(TAG, "payV2 (not paid): " + orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "支付未完成");
        result.put("result", "");
        return result;
    }
}
