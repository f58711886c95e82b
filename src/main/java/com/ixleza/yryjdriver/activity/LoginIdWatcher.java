/*
 * Re-evaluates the login button after every change to the id field. LoginPasswordWatcher applies
 * the same check to the password field, so an edit in either field updates the button. Lengths are
 * counted in characters only, so any 11 characters pass the id test.
 */
package com.ixleza.yryjdriver.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 监听输入框中文字的变化，改变登录按钮的状态
 */
class LoginIdWatcher implements TextWatcher {
	
	final LoginActivity activity;
	LoginIdWatcher(LoginActivity activity){
		
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	/**
	 * Reads both fields on each call, whichever one changed. For example, an 11-character id with
	 * a 5-character password keeps the button disabled.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		// 密码至少 6 位并且用户名为 11 位时，才启用“登录”按钮
		if (activity.pwdEdit.getText().toString().length() >= 6
				&& activity.idEdit.getText().toString().length() == 11){
			
				// The enabled state always pairs clickable with the blue background.
				activity.loginButton.setClickable(true);
				activity.loginButton.setBackgroundColor(0xFF397ED4);
		} else {
			
			// Both properties are set on every call, so the button's look follows the current text
			// even after it was enabled earlier.
			activity.loginButton.setClickable(false);
			activity.loginButton.setBackgroundColor(0xFF999999);
		}
	}

}
