/*
 * On click, sends a DELETE for the order shown on the detail screen, built from the user's id and
 * token, and hands the reply to a DeleteOrderHandler.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

import com.ixleza.yryjdriver.http.HttpHelper;

class DeleteOrderClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    DeleteOrderClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String url = "/trade/driver/" + this.activity.user.getId() + "/order/" + this.activity.order.getOrderUuid()
                + "?token=" + this.activity.user.getToken();
        // The static detail instance, not the stored activity, is passed as both the request
        // context and the handler context.
        HttpHelper.delete(OrderDetailActivity.instance, url, new DeleteOrderHandler(this,
                OrderDetailActivity.instance));
    }
}
