/*
 * Close button handler that finishes the feedback activity.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

class FeedBackCloseListener implements View.OnClickListener {
	final FeedBackActivity activity;

	FeedBackCloseListener(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
