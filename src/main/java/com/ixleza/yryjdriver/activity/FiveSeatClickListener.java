/*
 * Selects the five-seat-or-smaller car type on Register2Activity: it stores the type string,
 * highlights this button while greying the SUV and MPV buttons, then re-runs the shared
 * next-button rule.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

/**
 * 五座及以下按钮
 */
class FiveSeatClickListener implements View.OnClickListener {
    final Register2Activity activity;

    FiveSeatClickListener(Register2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The SUV and MPV listeners overwrite this same field, so the last type button pressed
        // decides washType.
        activity.washType = "五座及以下轿车";
        // Only the chosen button gets the highlight colour; the other two are reset so exactly one
        // looks selected.
        activity.carButton.setBackgroundColor(0xFF397ED4);
        activity.suvButton.setBackgroundColor(0xFF999999);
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
