/*
 * Disables the Alipay option and shows the loading dialog. It then POSTs a fixed body choosing the
 * Alipay channel to the order URL, and zhifubaoCallback receives the reply.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.callback.Callback;
import com.ixleza.yryjdriver.http.HttpHelper;

class PaymentAlipayConfirmCallback implements Callback {
    
    PaymentAlipayConfirmCallback(PaymentAlipayButtonClickListener listener) {
	this.payButtonListener = listener;
    }
    
    @Override
    public void onComplete() {
	// Blocks repeat taps from sending a second order request.
	this.payButtonListener.paymentGoOnActivity.zhifubaoLayout
		.setClickable(false);
	this.payButtonListener.paymentGoOnActivity.loadingDialog.show();
	HttpHelper.post(
		PaymentGoOnActivity.instance,
		this.payButtonListener.paymentGoOnActivity.orderUrl,
		"{\"thirdChannel\":\"alipaySdk\"}",
		this.payButtonListener.paymentGoOnActivity.zhifubaoCallback);
    }
    
    final PaymentAlipayButtonClickListener payButtonListener;
}
