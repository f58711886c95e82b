/*
 * Click listener that closes the payment screen by finishing its activity, with no request or
 * confirmation.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

class PaymentFinishListener implements View.OnClickListener {

    final PaymentActivity activity;

    PaymentFinishListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
