// Stand-in for Alipay's payment call (com.alipay.sdk.app.PayTask). Billing can't be had here, so every
// payment answers unpaid: resultStatus "6001" (not "9000") with a memo. Nothing can make it answer paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public final class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "支付宝不可用，未支付");
        result.put("result", "");
        return result;
    }
}
