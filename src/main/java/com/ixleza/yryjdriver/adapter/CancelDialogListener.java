/*
 * Negative-button handler for the login prompt. Its onClick does nothing, so pressing the button
 * only closes the dialog, as AlertDialog buttons do by default.
 */
package com.ixleza.yryjdriver.adapter;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

	final ServiceDetailCallback callback;
	
	CancelDialogListener(ServiceDetailCallback callback){
		this.callback = callback;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {

		//do nothing
		
	}

}
