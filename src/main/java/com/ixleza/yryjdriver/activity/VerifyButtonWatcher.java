/*
 * Keeps the next button in step with both inputs. On each text change, it turns the button
 * clickable only when the code and phone fields have the required lengths.
 */
package com.ixleza.yryjdriver.activity;

import android.text.Editable;
import android.text.TextWatcher;

class VerifyButtonWatcher implements TextWatcher {

	final DriverPhoneActivity activity;

	VerifyButtonWatcher(DriverPhoneActivity activity) {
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
		// Both lengths are read from the fields rather than from s, so either field can fire this.
		// A 4-character code with a 10-digit phone keeps the button off, and only length is
		// checked, not content.
		if (activity.codeEdit.getText().toString().length() == 4 && activity.phoneEdit.getText().toString().length() == 11) {
			activity.nextButton.setClickable(true);
			activity.nextButton.setBackgroundColor(-13009436);
		} else {
			activity.nextButton.setClickable(false);
			activity.nextButton.setBackgroundColor(-6710887);
		}
	}
}
