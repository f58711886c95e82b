/*
 * Dialog button handler that opens LoginActivity from HomeActivity. The dialog and its other
 * buttons are set up elsewhere.
 */
package com.ixleza.yryjdriver.activity;

import android.content.DialogInterface;
import android.content.Intent;

class LoginRedirectListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;

	LoginRedirectListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, LoginActivity.class);
		activity.startActivity(intent);
	}
}
