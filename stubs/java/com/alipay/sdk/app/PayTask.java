/**
 * Stand-in for the Alipay SDK's PayTask. Payment is a billing service that is not rebuilt, and the
 * served SDK fails under Robolectric (it calls a first request a duplicate, resultStatus 5000, or
 * blocks for seconds on services it can't reach and answers 4000). This one answers at once with
 * unpaid (6001, the payer left without paying). A test sets its private result field to answer paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static String result = "resultStatus={6001};memo={未支付};result={}";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return result;
    }
}
