/*
 * Click handler that finishes DriverActivity, returning to whatever screen lies beneath it on the
 * back stack.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

class DriverActivityCloseListener implements View.OnClickListener {
    final DriverActivity activity;

    DriverActivityCloseListener(DriverActivity driverActivity) {
        this.activity = driverActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
