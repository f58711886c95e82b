/*
 * Close button for DrivingFromActivity. A tap calls finish, and nothing else is done here.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

class DrivingFromCloseListener implements View.OnClickListener {
	final DrivingFromActivity activity;

	DrivingFromCloseListener(DrivingFromActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Closes DrivingFromActivity without posting the picked date.
		activity.finish();
	}
}
