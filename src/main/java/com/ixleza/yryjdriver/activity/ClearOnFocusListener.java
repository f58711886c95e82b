/*
 * Empties Register1Activity's verification code input whenever the watched view gains focus, so a
 * code is always retyped from scratch.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

/**
 * 验证码输入框获取焦点事件
 */
class ClearOnFocusListener implements View.OnFocusChangeListener {
    final Register1Activity activity;

    ClearOnFocusListener(Register1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus leaves the text as it is.
        if (hasFocus) {
            activity.codeInput.setText("");
        }
    }
}
