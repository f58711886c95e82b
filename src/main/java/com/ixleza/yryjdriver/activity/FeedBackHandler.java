/*
 * Shows a thank-you dialog when the feedback request returns HTTP 200, and its button finishes the
 * activity through FeedBackDialogListener. The body is not inspected, so every 200 counts as
 * success, and other codes get only the base handling.
 */
package com.ixleza.yryjdriver.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Message;

import com.ixleza.yryjdriver.http.ToastHandler;

import org.apache.http.HttpStatus;

class FeedBackHandler extends ToastHandler {

	final FeedBackActivity activity;

	FeedBackHandler(FeedBackActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case HttpStatus.SC_OK:
			new AlertDialog.Builder(activity)
					.setTitle("提示")
					.setMessage("发送成功\n谢谢您宝贵的意见")
					.setPositiveButton("确定",
							new FeedBackDialogListener(this)).show();

			break;
		default:

		}
	}
}
