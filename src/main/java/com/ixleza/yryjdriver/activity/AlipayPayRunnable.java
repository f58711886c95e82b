/*
 * Runs the Alipay SDK payment for one order on a worker thread and posts the raw result string to
 * the payment activity's handler as message 1.
 */
package com.ixleza.yryjdriver.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.ixleza.yryjdriver.entity.thirdpay.AlipayOrder;
import com.ixleza.yryjdriver.util.Messages;

class AlipayPayRunnable implements Runnable {

    final AlipayOrderHandler owner;

    private final AlipayOrder order;

    AlipayPayRunnable(AlipayOrderHandler owner, AlipayOrder order) {
        this.owner = owner;
        this.order = order;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(owner.activity);
        Messages.logInfo("支付宝参数=" + order.getOrderInfo());
        String result = alipay.pay(order.getOrderInfo());
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        // A Handler delivers on its own looper thread, so the result is processed there rather
        // than on this worker thread.
        owner.activity.handler.sendMessage(msg);
    }

}
