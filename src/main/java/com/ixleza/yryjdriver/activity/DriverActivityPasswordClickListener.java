/*
 * Click handler on DriverActivity that opens DriverPasswordActivity; unlike the other profile
 * editors here, it passes no userInfo extra.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.view.View;

class DriverActivityPasswordClickListener implements View.OnClickListener {
    final DriverActivity activity;

    DriverActivityPasswordClickListener(DriverActivity driverActivity) {
        this.activity = driverActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, DriverPasswordActivity.class));
    }
}
