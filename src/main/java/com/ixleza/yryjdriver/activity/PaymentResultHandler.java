/*
 * Reads Alipay results posted as message 1 and acts on the status. 9000 shows success and closes
 * the order detail and payment screens. 8000 shows that confirmation is pending. Any other code
 * shows a failure toast with the order id and an error dialog.
 */
package com.ixleza.yryjdriver.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.ixleza.yryjdriver.util.AlipayResult;
import com.ixleza.yryjdriver.util.Messages;

class PaymentResultHandler extends Handler {
    
    PaymentResultHandler(PaymentGoOnActivity activity) {
	this.paymentGoOnActivity=activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
	
	if (msg.what == 1) {
	    
	    AlipayResult alipayResult = new AlipayResult((String) msg.obj);
	    // 返回码
	    String resultCode = alipayResult.resultStatus;
	    
	    // TextUtils.equals accepts a null status, which matches neither code and so falls through
	    // to the failure branch.
	    if (TextUtils.equals(resultCode, "9000")) {
		Messages.showToast(PaymentGoOnActivity.instance, "恭喜您支付成功");
		
		// 关闭调用活动
		if (OrderDetailActivity.instance != null)
		    OrderDetailActivity.instance.finish();
		
		// 关闭本活动
		this.paymentGoOnActivity.finish();
		
	    } else if (TextUtils.equals(resultCode, "8000")) {
		Messages.showToast(PaymentGoOnActivity.instance, "支付结果确认中");
	    } else {
		Messages.showToast(PaymentGoOnActivity.instance, "支付失败("
			+ resultCode + ")\n订单号:"
			+ this.paymentGoOnActivity.returnUrl);
		this.paymentGoOnActivity.showErrorDialog("抱歉！您的订单支付未成功");
	    }
	}
    }
    
    final PaymentGoOnActivity paymentGoOnActivity;
}
