/*
 * Click handler that finishes DriverGenderActivity, returning to the screen beneath it on the back
 * stack.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

class DriverGenderCloseListener implements View.OnClickListener {
    final DriverGenderActivity activity;

    DriverGenderCloseListener(DriverGenderActivity driverGenderActivity) {
        this.activity = driverGenderActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
