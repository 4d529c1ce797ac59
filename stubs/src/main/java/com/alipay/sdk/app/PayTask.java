/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), a billing service no registry serves:
 * it takes no payment and always answers unpaid, resultStatus "6001" (the user cancelled), so the
 * app's PayResult never reads "9000".
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
