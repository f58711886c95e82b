/*
 * Disables the WeChat option and shows the loading dialog. It then POSTs a fixed body choosing the
 * wechatpaySdk channel to the order URL, and weixinCallback receives the reply.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.callback.Callback;
import com.ixleza.yryjdriver.http.HttpHelper;

class WechatPayConfirmCallback2 implements Callback {
    
    WechatPayConfirmCallback2(WechatPayClickListener2 listener) {
	this.payClickListener = listener;
    }
    
    @Override
    public void onComplete() {
	
	// Blocks repeat taps from sending a second order request.
	this.payClickListener.paymentGoOnActivity.weixinLayout
		.setClickable(false);
	this.payClickListener.paymentGoOnActivity.loadingDialog.show();
	
	HttpHelper.post(
		PaymentGoOnActivity.instance,
		this.payClickListener.paymentGoOnActivity.orderUrl,
		"{\"thirdChannel\":\"wechatpaySdk\"}",
		this.payClickListener.paymentGoOnActivity.weixinCallback);
    }
    
    final WechatPayClickListener2 payClickListener;
}
