/*
 * On a click, plays the entrance animation on the pressed view and passes
 * PaymentAlipayConfirmCallback to run on completion.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

import com.ixleza.yryjdriver.animation.AnimationHelper;

class PaymentAlipayButtonClickListener implements View.OnClickListener {
    
    PaymentAlipayButtonClickListener(PaymentGoOnActivity activity) {
	
	this.paymentGoOnActivity = activity;
    }
    
    @Override
    public void onClick(View v) {
	AnimationHelper.getInstance().playEntrance(v,
		new PaymentAlipayConfirmCallback(this));
    }
    
    final PaymentGoOnActivity paymentGoOnActivity;
}
