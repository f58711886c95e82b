/*
 * On click, plays the entrance animation on the pressed view with a PrepayConfirmCallback, which
 * submits the order when its onComplete is called.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

import com.ixleza.yryjdriver.animation.AnimationHelper;

class PayConfirmClickListener implements View.OnClickListener {

    final PaymentActivity activity;

    PayConfirmClickListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnimationHelper.getInstance().playEntrance(v, new PrepayConfirmCallback(this));
    }

}
