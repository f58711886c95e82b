/*
 * Opens a dialog for a driver who got no verification code. The dialog offers to dial the service
 * line through CallServiceListener, and its cancel button has no listener, so it only closes.
 */
package com.ixleza.yryjdriver.activity;

import android.app.AlertDialog;
import android.view.View;

class NoCodeClickListener implements View.OnClickListener {

	final DriverPhoneActivity activity;

	NoCodeClickListener(DriverPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(activity)
		.setTitle("注册码没收到")
		.setMessage("请拨打(4001234567)客服电话获取验证码")
		.setPositiveButton("拨号", new CallServiceListener(this))
		.setNegativeButton("取消", null).show();
	}
}
