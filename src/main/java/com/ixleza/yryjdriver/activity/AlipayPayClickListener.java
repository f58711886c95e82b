/*
 * On a click, plays the entrance animation on the pressed view and gives it
 * AlipayPayConfirmCallback to run on completion.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

import com.ixleza.yryjdriver.animation.AnimationHelper;

class AlipayPayClickListener implements View.OnClickListener {
    
    AlipayPayClickListener(PaymentActivity activity) {
	this.paymentActivity = activity;
    }
    
    @Override
    public void onClick(View v) {
	AnimationHelper.getInstance().playEntrance(v,
		new AlipayPayConfirmCallback(this));
    }
    
    final PaymentActivity paymentActivity;
}
