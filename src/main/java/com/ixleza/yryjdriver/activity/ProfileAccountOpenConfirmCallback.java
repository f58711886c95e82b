/*
 * Opens the account screen without balance or history extras. It uses the fixed user name "我" and
 * sets "from" to "MemberUserActivity", the same marker the login click sends.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;

import com.ixleza.yryjdriver.callback.Callback;

class ProfileAccountOpenConfirmCallback implements Callback {
    
    ProfileAccountOpenConfirmCallback(ProfileAccountOpenClickListener listener) {
	this.accountClickListener = listener;
    }
    
    @Override
    public void onComplete() {
	Intent intent = new Intent(ProfileActivity.instance,
		AccountActivity.class);
	intent.putExtra("userName", "我");
	intent.putExtra("from", "MemberUserActivity");
	this.accountClickListener.profileActivity.startActivity(intent);
    }
    
    final ProfileAccountOpenClickListener accountClickListener;
}
