/*
 * Runs on a worker thread and hands the order string to the Alipay SDK's PayTask. It waits for the
 * result string, then posts it to the payment activity's handler.
 */
package com.ixleza.yryjdriver.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.ixleza.yryjdriver.entity.thirdpay.AlipayOrder;
import com.ixleza.yryjdriver.util.Messages;

/**
 * 使用阿里支付平台
 * 
 */
class AlipayPayRunnable2 implements Runnable {
    
    AlipayPayRunnable2(AlipayOrderHandler2 handler, AlipayOrder order) {
	this.handler = handler;
	this.order = order;
    }
    
    @Override
    public void run() {
	// 构造PayTask 对象
	PayTask alipay = new PayTask(this.handler.paymentGoOnActivity);
	// 调用支付接口，获取支付结果
	Messages.logInfo("支付宝参数=" + this.order.getOrderInfo());
	String result = alipay.pay(this.order.getOrderInfo());
	
	Message msg = new Message();
	// 1 is the code that PaymentResultHandler checks before it parses the result string.
	msg.what = 1;
	msg.obj = result;
	this.handler.paymentGoOnActivity.handler.sendMessage(msg);
    }
    
    final AlipayOrderHandler2 handler;
    private final AlipayOrder order;
}
