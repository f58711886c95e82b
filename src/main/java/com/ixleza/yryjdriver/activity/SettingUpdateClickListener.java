package com.ixleza.yryjdriver.activity;

import android.view.View;

import com.ixleza.yryjdriver.util.UpdateChecker;

/**
 * Settings click handler that starts an update check with the flag true; the startup version
 * dialog passes false.
 */
class SettingUpdateClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingUpdateClickListener(SettingActivity paramSettingActivity) {
        this.activity = paramSettingActivity;
    }

    @Override
    public void onClick(View paramView) {
        UpdateChecker.checkForUpdate(this.activity, true);
    }
}
