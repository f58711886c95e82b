/*
 * On click, plays the entrance animation on the pressed view with a WechatPayConfirmCallback,
 * whose onComplete submits the WeChat payment request.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

import com.ixleza.yryjdriver.animation.AnimationHelper;

class WechatPayClickListener implements View.OnClickListener {

    final PaymentActivity activity;

    WechatPayClickListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnimationHelper.getInstance().playEntrance(v, new WechatPayConfirmCallback(this));
    }

}
