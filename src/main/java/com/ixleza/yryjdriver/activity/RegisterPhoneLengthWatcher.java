/*
 * Keeps Register1Activity's get-code button in step with the phone field. After each text change,
 * the length of the whole field sets the button's colour and whether it can be clicked. The
 * activity holds all the state: the watcher only reads phoneInput and writes getCodeButton, and
 * its before and after hooks do nothing.
 */
package com.ixleza.yryjdriver.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 号码输入监听，控制申请验证码按钮的显示及可用性。
 */
class RegisterPhoneLengthWatcher implements TextWatcher {
    /**
     * Activity whose phoneInput is measured and whose getCodeButton is updated.
     */
    final Register1Activity activity;

    RegisterPhoneLengthWatcher(Register1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // Checks the whole field, not s. Only the length of 11 is tested, not digits.
        if (activity.phoneInput.getText().toString().length() == 11) {
            activity.getCodeButton.setBackgroundColor(0xFF397DE4);
            // Clickable only for exactly 11 characters; any other length greys and locks the
            // button.
            activity.getCodeButton.setClickable(true);
        } else {
            // A 10-character or a 12-character entry both end up here, so typing a twelfth
            // character locks the button again.
            activity.getCodeButton.setBackgroundColor(0xFF999999);
            activity.getCodeButton.setClickable(false);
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
