/*
 * Selects the SUV car type on Register2Activity: it stores the type string, highlights this button
 * while greying the car and MPV buttons, then re-runs the shared next-button rule.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

/**
 * suv按钮
 */
class SuvClickListener implements View.OnClickListener {
    final Register2Activity activity;

    SuvClickListener(Register2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The car and MPV listeners overwrite this same field, so the last type button pressed
        // decides washType.
        activity.washType = "SUV";
        // The other two buttons are reset to grey so exactly one type looks selected.
        activity.carButton.setBackgroundColor(0xFF999999);
        activity.suvButton.setBackgroundColor(0xFF397ED4);
        activity.mpvButton.setBackgroundColor(0xFF999999);
        // Choosing a type fires no text watcher, so the form rule is re-checked; washType is
        // non-null here.
        if (activity.passwordInput.getText().toString().length() >= 6 && activity.passwordAgainInput.getText().toString().length() >= 6
                && activity.carNoInput.getText().toString().length() > 2 && activity.agreeCheckBox.isChecked() && activity.washType != null) {
            // Passwords, car number and agreement still decide the outcome, since the type
            // condition always holds after a choice.
            activity.nextButton.setClickable(true);
            activity.nextButton.setBackgroundColor(0xFF397DE4);
        } else {
            activity.nextButton.setClickable(false);
            activity.nextButton.setBackgroundColor(0xFF999999);
        }
    }
}
