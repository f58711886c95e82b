/*
 * Reply handler for the payment screen whose handling of each message is entirely the base
 * ToastHandler's behaviour.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Context;
import android.os.Message;

import com.ixleza.yryjdriver.http.ToastHandler;

class PassThroughHandler extends ToastHandler {

    final PaymentActivity activity;

    PassThroughHandler(PaymentActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        int httpCode = msg.what;
        // All effects of a reply come from this base call.
        super.handleMessage(msg);
    }

}
