/*
 * Click handler that finishes DriverPhoneActivity and sends nothing, so any number or code typed
 * there is dropped.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

class DriverPhoneCloseListener implements View.OnClickListener {
    final DriverPhoneActivity activity;

    DriverPhoneCloseListener(DriverPhoneActivity driverPhoneActivity) {
        this.activity = driverPhoneActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
