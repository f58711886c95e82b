/*
 * Re-checks the login button each time the password text changes, reading both pwdEdit and idEdit
 * from the activity rather than the changed text s.
 */
package com.ixleza.yryjdriver.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Same rule as LoginIdWatcher: the id must be exactly 11 characters and the password at
 * least 6.
 */
class LoginPasswordWatcher implements TextWatcher {
	
	final LoginActivity activity;		
	LoginPasswordWatcher(LoginActivity activity){
		
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		// 密码至少 6 位并且用户名为 11 位时，才能启用登录按钮
		if (activity.pwdEdit.getText().toString().length() >= 6
				&& activity.idEdit.getText().toString().length() == 11){

				// Example: with an 11-character id, the password growing from 5 to 6 characters
				// makes this branch run and the button clickable.
				activity.loginButton.setClickable(true);
				activity.loginButton.setBackgroundColor(0xFF397ED4);
		}else{

			// Disabled means not clickable and grey. Both must change together.
			activity.loginButton.setClickable(false);
			activity.loginButton.setBackgroundColor(0xFF999999);
		}
	}

}
