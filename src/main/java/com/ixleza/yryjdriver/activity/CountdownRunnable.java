/*
 * Runs one tick of the get-code button countdown and reposts itself every second on the activity's
 * countdownHandler until countdownSeconds reaches zero.
 */
package com.ixleza.yryjdriver.activity;

import android.graphics.Color;
import android.view.View;

class CountdownRunnable implements Runnable {

	final VerifyCodeClickListener listener;

	CountdownRunnable(VerifyCodeClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// The value drops before it is shown and checked. Starting from 60 with a 0 ms first post,
		// the label reads 59 at once, and the button is restored on the sixtieth run, about 59
		// seconds later.
		listener.activity.countdownSeconds--;
		listener.activity.getCodeButton.setText("重新获取(" + listener.activity.countdownSeconds + ")");
		if (listener.activity.countdownSeconds == 0) {
			listener.activity.getCodeButton.setBackgroundColor(0xFF397DE4);
			listener.activity.getCodeButton.setClickable(true);
			listener.activity.getCodeButton.setTextColor(Color.WHITE);
			listener.activity.getCodeButton.setText("获取验证码");
			listener.activity.cannotReceiveCodeText.setVisibility(View.VISIBLE);
			// Resetting to 60 readies the next countdown, and removeCallbacks drops any pending
			// post of this runnable.
			listener.activity.countdownSeconds = 60;
			listener.activity.countdownHandler.removeCallbacks(this);
		} else {
			listener.activity.countdownHandler.postDelayed(this, 1000);
		}
	}

}
