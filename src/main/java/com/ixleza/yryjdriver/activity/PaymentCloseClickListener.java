/*
 * Closes the payment screen on a click. Unlike the exit dialog listener, it leaves the quote
 * screen open.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

class PaymentCloseClickListener implements View.OnClickListener {

    PaymentCloseClickListener(PaymentGoOnActivity activity) {
	this.paymentGoOnActivity = activity;
    }

    @Override
    public void onClick(View v) {
	this.paymentGoOnActivity.finish();
    }

    final PaymentGoOnActivity paymentGoOnActivity;

}
