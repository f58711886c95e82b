/*
 * On a click, plays the entrance animation on the pressed view and passes
 * WechatPayConfirmCallback2 to run on completion.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

import com.ixleza.yryjdriver.animation.AnimationHelper;

class WechatPayClickListener2 implements View.OnClickListener {
    
    WechatPayClickListener2(PaymentGoOnActivity activity) {
	this.paymentGoOnActivity = activity;
    }
    
    @Override
    public void onClick(View v) {
	AnimationHelper.getInstance().playEntrance(v,
		new WechatPayConfirmCallback2(this));
    }
    
    final PaymentGoOnActivity paymentGoOnActivity;
}
