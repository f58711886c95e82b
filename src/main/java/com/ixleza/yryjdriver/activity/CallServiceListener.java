/*
 * Dialog button handler that starts an ACTION_CALL intent to a fixed service number. It uses the
 * activity held by the NoCodeClickListener that built the dialog.
 */
package com.ixleza.yryjdriver.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallServiceListener implements DialogInterface.OnClickListener {
	final NoCodeClickListener listener;

	CallServiceListener(NoCodeClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4001234567"));
        listener.activity.startActivity(intent);
	}
}
