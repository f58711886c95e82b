/*
 * Opens the top-up screen with no balance extra, unlike the account screen's balance click, which
 * passes the displayed balance.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;

import com.ixleza.yryjdriver.callback.Callback;

class ProfileTopUpConfirmCallback implements Callback {
    
    ProfileTopUpConfirmCallback(ProfileTopUpClickListener listener) {
	this.topUpClickListener = listener;
    }
    
    @Override
    public void onComplete() {
	Intent intent = new Intent(ProfileActivity.instance,
		PupcardActivity.class);
	this.topUpClickListener.profileActivity.startActivity(intent);
    }
    
    final ProfileTopUpClickListener topUpClickListener;
}
