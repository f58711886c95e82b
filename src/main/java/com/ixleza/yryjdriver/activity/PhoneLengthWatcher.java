package com.ixleza.yryjdriver.activity;

import android.text.Editable;
import android.text.TextWatcher;

class PhoneLengthWatcher implements TextWatcher {

	final DriverPhoneActivity activity;

	PhoneLengthWatcher(DriverPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The length is read from phoneEdit, not s. Exactly 11 characters enables the get-code
		// button; any other length, longer or shorter, disables it.
		if (activity.phoneEdit.getText().toString().length() == 11) {
			activity.getCodeButton.setBackgroundColor(-13009436);
			activity.getCodeButton.setClickable(true);
		} else {
			activity.getCodeButton.setBackgroundColor(-6710887);
			activity.getCodeButton.setClickable(false);
		}
	}

}
