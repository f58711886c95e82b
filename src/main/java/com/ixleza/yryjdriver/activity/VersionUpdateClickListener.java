/*
 * Positive button of WelcomeVersionHandler's too-old-version dialog; it logs a line and starts an
 * update check for WelComeActivity.
 */
package com.ixleza.yryjdriver.activity;

import android.content.DialogInterface;

import com.ixleza.yryjdriver.util.Messages;
import com.ixleza.yryjdriver.util.UpdateChecker;

class VersionUpdateClickListener implements DialogInterface.OnClickListener {
    final WelcomeVersionHandler owner;

    VersionUpdateClickListener(WelcomeVersionHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Messages.logInfo("检查新版本");
        // Passes false here, where the settings screen passes true to the same call.
        UpdateChecker.checkForUpdate(owner.activity, false);
    }
}
