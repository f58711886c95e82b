/*
 * Receives the reply to the order DELETE request sent from WXPayEntryActivity. Its switch matches
 * no message codes, so every message falls through to ToastHandler's own handling.
 */
package com.ixleza.yryjdriver.wxapi;

import android.content.Context;
import android.os.Message;

import com.ixleza.yryjdriver.http.ToastHandler;

class PayResultHandler extends ToastHandler {

    final WXPayEntryActivity activity;

    PayResultHandler(WXPayEntryActivity activity1, Context context) {
        super(context);
        activity = activity1;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
