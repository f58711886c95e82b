/*
 * Positive-button handler of the feedback success dialog. It finishes the FeedBackActivity held by
 * the FeedBackHandler that created the dialog.
 */
package com.ixleza.yryjdriver.activity;

import android.content.DialogInterface;

class FeedBackDialogListener implements DialogInterface.OnClickListener {

	final FeedBackHandler handler;

	FeedBackDialogListener(FeedBackHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.activity.finish();
	}
}
