/*
 * Close button handler that finishes the history activity.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

class HistoryCloseListener implements View.OnClickListener {
	final HistoryActivity activity;

	HistoryCloseListener(HistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
