/*
 * Marks the order for the Alipay channel, serializes it to JSON and sends it with a PUT to the
 * order URL. The reply goes to walletCallback.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.callback.Callback;
import com.ixleza.yryjdriver.http.HttpHelper;
import com.ixleza.yryjdriver.util.JsonMapper;

class AlipayPayConfirmCallback implements Callback {
    
    AlipayPayConfirmCallback(AlipayPayClickListener listener) {
	this.payClickListener = listener;
    }
    
    @Override
    public void onComplete() {
	
	// Set before serialization so that the channel field is part of the request body.
	this.payClickListener.paymentActivity.orderInfo
		.setThirdChannel("alipaySdk");
	
	try {
	    String json = JsonMapper.getMapper()
		    .writeValueAsString(
			    this.payClickListener.paymentActivity.orderInfo);
	    // Disabled only after serialization succeeds, to block repeat taps. If writeValueAsString
	    // throws, the exception is printed and nothing is sent.
	    this.payClickListener.paymentActivity.zhifubaoLayout
		    .setClickable(false);
	    this.payClickListener.paymentActivity.loadingDialog.show();
	    HttpHelper.put(this.payClickListener.paymentActivity.activity,
		    this.payClickListener.paymentActivity.orderUrl, json,
		    this.payClickListener.paymentActivity.walletCallback);
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }
    
    final AlipayPayClickListener payClickListener;
}
