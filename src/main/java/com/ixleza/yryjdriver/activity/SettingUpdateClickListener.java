/*
 * Click handler that starts an update check from SettingActivity.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

import com.ixleza.yryjdriver.util.UpdateChecker;

class SettingUpdateClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingUpdateClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Passes true here, while the welcome screen's version dialog passes false to the same
        // call.
        UpdateChecker.checkForUpdate(this.activity, true);
    }
}
