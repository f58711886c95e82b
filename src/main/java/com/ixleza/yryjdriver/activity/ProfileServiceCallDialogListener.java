/*
 * Places a call to the customer service number when the dialog's dial button is pressed.
 * ACTION_CALL dials directly, which needs the CALL_PHONE permission.
 */
package com.ixleza.yryjdriver.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class ProfileServiceCallDialogListener implements
	DialogInterface.OnClickListener {
    
    ProfileServiceCallDialogListener(ProfileServiceClickListener listener) {
	
	this.serviceClickListener = listener;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
	Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
		+ "4000123456"));
	this.serviceClickListener.profileActivity.startActivity(intent);
    }
    
    final ProfileServiceClickListener serviceClickListener;
}
