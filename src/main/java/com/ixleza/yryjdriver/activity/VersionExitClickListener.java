package com.ixleza.yryjdriver.activity;

import android.content.DialogInterface;

/**
 * Exit button of the version dialog. It finishes only the welcome activity.
 */
class VersionExitClickListener implements DialogInterface.OnClickListener {
    final WelcomeVersionHandler owner;

    VersionExitClickListener(WelcomeVersionHandler paramWelcomeVersionHandler) {
        this.owner = paramWelcomeVersionHandler;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        owner.activity.finish();
    }
}
