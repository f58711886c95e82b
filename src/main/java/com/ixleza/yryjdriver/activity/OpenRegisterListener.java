/*
 * Leaves the login screen for the first registration step; calling finish before startActivity
 * still launches it, but the login screen is not kept to return to.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.view.View;

/**
 * 打开注册页面的监听器
 *
 */
class OpenRegisterListener implements View.OnClickListener {
	
	final LoginActivity activity;
	OpenRegisterListener(LoginActivity activity){
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {

		Intent intent = new Intent(activity, Register1Activity.class);
		activity.finish();
		activity.startActivity(intent);
		
	}

}
