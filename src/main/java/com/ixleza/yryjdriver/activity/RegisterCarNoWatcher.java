/*
 * Attached to the plate input on the second registration screen. After each change it re-checks
 * the whole form and sets nextButton's clickable state and background to match.
 */
package com.ixleza.yryjdriver.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 表单填写完整判断
 */
class RegisterCarNoWatcher implements TextWatcher {
    final Register2Activity activity;

    RegisterCarNoWatcher(Register2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // Enables submit only with both passwords at least 6, plate input over 2, agreement
        // checked and a car type chosen. Keep in step with the other form watchers.
        if (activity.passwordInput.getText().toString().length() >= 6 && activity.passwordAgainInput.getText().toString().length() >= 6
                && activity.carNoInput.getText().toString().length() > 2 && activity.agreeCheckBox.isChecked() && activity.washType != null) {
            // Example: both passwords at 6 characters, plate 京A1 of length 3, the box ticked and a
            // washType set make the button clickable; a plate of 2 characters does not.
            activity.nextButton.setClickable(true);
            activity.nextButton.setBackgroundColor(0xFF397DE4);
        } else {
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
