/*
 * Clears codeEdit every time the watched view gains focus. Losing focus does nothing.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

class PhoneFocusListener implements View.OnFocusChangeListener {
	final DriverPhoneActivity activity;

	PhoneFocusListener(DriverPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.codeEdit.setText("");
		}
	}
}
