/*
 * Opens the feedback screen from the settings screen by starting FeedBackActivity with an explicit
 * intent.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class FeedbackClickListener implements OnClickListener {
	final SettingActivity activity;

	FeedbackClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity, FeedBackActivity.class);
		activity.startActivity(intent);
	}
}
