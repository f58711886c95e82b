/*
 * Starts the password recovery screen, the FoundPwdDialog activity, on top of the login screen;
 * login is not finished, so the user can return to it.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.view.View;

import com.ixleza.yryjdriver.view.FoundPwdDialog;

/**
 * 点击找回密码按钮的事件监听，跳转到找回密码界面
 *
 */
class OpenFindPwdListener implements View.OnClickListener {

	final LoginActivity activity;

	OpenFindPwdListener(LoginActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent(activity,FoundPwdDialog.class);
		activity.startActivity(intent);
		
	}

}
