/*
 * Enables the first registration step's next button only while the code input holds exactly 4
 * characters and the phone input exactly 11, re-checking after every text change in whichever
 * inputs it watches.
 */
package com.ixleza.yryjdriver.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 手机号和验证码输入长度的检测监听。
 */
class CodeAndPhoneWatcher implements TextWatcher {
    final Register1Activity activity;

    CodeAndPhoneWatcher(Register1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // Lengths are compared exactly: a 5-character code or a 10-digit phone disables and greys
        // the button.
        if (activity.codeInput.getText().toString().length() == 4 && activity.phoneInput.getText().toString().length() == 11) {
            activity.nextButton.setClickable(true);
            activity.nextButton.setBackgroundColor(0xFF397DE4);
        } else {
            activity.nextButton.setClickable(false);
            activity.nextButton.setBackgroundColor(0xFF999999);
        }
    }

    /**
     * Only onTextChanged carries the rule; this and afterTextChanged are required by TextWatcher
     * and do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
