// Stands in for the Alipay SDK's com.alipay.sdk.app.PayTask; no payment is made here.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers unpaid, as the SDK does when the user backs out (6001: cancelled). */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
