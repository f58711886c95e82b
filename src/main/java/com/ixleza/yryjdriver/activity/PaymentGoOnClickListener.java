/*
 * On click, opens PaymentGoOnActivity for the order shown on the detail screen, passing the
 * order's UUID under the extra key orderId.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.view.View;

class PaymentGoOnClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    PaymentGoOnClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The intent's context is the static detail instance rather than the stored activity.
        Intent intent = new Intent(OrderDetailActivity.instance,
                PaymentGoOnActivity.class);
        intent.putExtra("orderId", activity.order.getOrderUuid());
        activity.startActivity(intent);
    }
}
