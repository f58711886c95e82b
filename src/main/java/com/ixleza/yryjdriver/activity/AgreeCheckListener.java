/*
 * Re-evaluates whether the second registration step's next button may be pressed each time a
 * compound button's checked state changes, reading every form field from the shared
 * Register2Activity.
 */
package com.ixleza.yryjdriver.activity;

import android.widget.CompoundButton;

/***
 * 已认真阅读监听器
 */
class AgreeCheckListener implements CompoundButton.OnCheckedChangeListener {
    final Register2Activity activity;

    AgreeCheckListener(Register2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checkbox state is read from the activity rather than the isChecked argument, and all
        // five conditions must hold; a 5-character password or an unchosen type disables and greys
        // the button.
        if (activity.passwordInput.getText().toString().length() >= 6 && activity.passwordAgainInput.getText().toString().length() >= 6
                && activity.carNoInput.getText().toString().length() > 2 && activity.agreeCheckBox.isChecked() && activity.washType != null) {
            activity.nextButton.setClickable(true);
            activity.nextButton.setBackgroundColor(0xFF397DE4);
        } else {
            activity.nextButton.setClickable(false);
            activity.nextButton.setBackgroundColor(0xFF999999);
        }
    }
}
