/*
 * Positive-button handler for the login prompt. It reaches the store adapter's context through the
 * callback, listener and adapter chain and starts LoginActivity from it.
 */
package com.ixleza.yryjdriver.adapter;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixleza.yryjdriver.activity.LoginActivity;

class LoginDialogListener implements DialogInterface.OnClickListener {

	final ServiceDetailCallback callback;
	
	LoginDialogListener(ServiceDetailCallback callback){
		this.callback = callback;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {

		Intent intent = new Intent(callback.listener.adapter.context, LoginActivity.class);
		// With CLEAR_TOP, if LoginActivity is already in the task, the activities above it are
		// closed and it comes to the front instead of a new copy being stacked.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		callback.listener.adapter.context.startActivity(intent);
		
	}

}
