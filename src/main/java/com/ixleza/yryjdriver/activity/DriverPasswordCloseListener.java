/*
 * Click handler that finishes DriverPasswordActivity and sends nothing, so any passwords typed
 * there are dropped.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

class DriverPasswordCloseListener implements View.OnClickListener {
    final DriverPasswordActivity activity;

    DriverPasswordCloseListener(DriverPasswordActivity driverPasswordActivity) {
        this.activity = driverPasswordActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
