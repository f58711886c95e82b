/*
 * Click handler that finishes DriverAgeActivity and sends nothing, so any date picked there is
 * dropped.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

class DriverAgeCloseListener implements View.OnClickListener {
    final DriverAgeActivity activity;

    DriverAgeCloseListener(DriverAgeActivity driverAgeActivity) {
        this.activity = driverAgeActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
