// Stand-in for Alipay's PayTask (billing): every payment answers "not paid" (resultStatus 6001, cancelled by the user)
// unless a test has set the answer for the next payment with answerNext.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    static final String UNPAID = "resultStatus={6001};memo={用户中途取消};result={}";
    private static String next;

    public PayTask(Activity activity) {
    }

    /** Tests only: the result string the next pay call returns, e.g. "resultStatus={9000};memo={};result={...}". */
    public static synchronized void answerNext(String result) {
        next = result;
    }

    /**
     * Ignores orderInfo and shows nothing; the real pay opens Alipay's payment screen.
     */
    public String pay(String orderInfo) {
        synchronized (PayTask.class) {
            String result = next != null ? next : UNPAID;
            next = null;
            return result;
        }
    }
}
