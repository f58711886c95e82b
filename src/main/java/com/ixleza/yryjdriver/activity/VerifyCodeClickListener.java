/*
 * Handles a tap on the get-code button. With an 11-character phone, it disables the button, starts
 * the countdown and requests a code from /auth/{phone}/verification through sendCodeCallback. Any
 * other length only shows a toast.
 */
package com.ixleza.yryjdriver.activity;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.http.HttpHelper;

class VerifyCodeClickListener implements View.OnClickListener {

	final DriverPhoneActivity activity;

	VerifyCodeClickListener(DriverPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.phoneEdit.getText().toString().length() != 11) {
			Toast.makeText(activity, "手机号格式有误,请核对", Toast.LENGTH_LONG).show();
		} else {
			activity.getCodeButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rectangle));
			activity.getCodeButton.setTextColor(Color.BLACK);
			activity.getCodeButton.setClickable(false);
			// CountdownRunnable reads countdownHandler from the activity, so the handler is
			// created before posting. The 0 ms delay runs the first tick at once.
			activity.countdownHandler = new Handler();
			activity.countdownHandler.postDelayed(new CountdownRunnable(this), 0);

			String url = "/auth/" + activity.phoneEdit.getText().toString() + "/verification";
			HttpHelper.get(activity, url, activity.sendCodeCallback);
		}
	}
}
