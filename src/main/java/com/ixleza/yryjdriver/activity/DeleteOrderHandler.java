/*
 * Handles the reply to deleting an order: after the base ToastHandler processing, an HTTP 200
 * toasts success and finishes the detail screen the click came from.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Context;
import android.os.Message;

import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.Messages;

import org.apache.http.HttpStatus;

class DeleteOrderHandler extends ToastHandler {

    final DeleteOrderClickListener owner;

    DeleteOrderHandler(DeleteOrderClickListener owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Other status codes leave the screen open, with only the base handling applied.
        if (msg.what == HttpStatus.SC_OK) {
            Messages.showToast(OrderDetailActivity.instance, "删除订单成功！");
            owner.activity.finish();
        }
    }

}
