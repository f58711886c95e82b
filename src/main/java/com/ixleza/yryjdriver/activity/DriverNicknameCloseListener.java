/*
 * Click handler that finishes DriverNikenameActivity and sends nothing, so any nickname typed
 * there is dropped.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

class DriverNicknameCloseListener implements View.OnClickListener {
    final DriverNikenameActivity activity;

    DriverNicknameCloseListener(DriverNikenameActivity driverNikenameActivity) {
        this.activity = driverNikenameActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
