/*
 * Attached to the repeat-password input, it applies the form check to nextButton after every
 * change. The two passwords are compared only by length here; whether they match is not checked in
 * this method.
 */
package com.ixleza.yryjdriver.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 表单文字改变监听
 */
class RegisterPasswordAgainWatcher implements TextWatcher {
    final Register2Activity activity;

    RegisterPasswordAgainWatcher(Register2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // Same enabling rule as RegisterCarNoWatcher and RegisterPasswordWatcher; change all of them
        // together to keep the button consistent.
        if (activity.passwordInput.getText().toString().length() >= 6 && activity.passwordAgainInput.getText().toString().length() >= 6
                && activity.carNoInput.getText().toString().length() > 2 && activity.agreeCheckBox.isChecked() && activity.washType != null) {
            activity.nextButton.setClickable(true);
            activity.nextButton.setBackgroundColor(0xFF397DE4);
        } else {
            // Example: password 123456 with repeat 12345, length 5, keeps the button unclickable
            // with the 0xFF999999 background even when the other fields pass.
            activity.nextButton.setClickable(false);
            activity.nextButton.setBackgroundColor(0xFF999999);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
