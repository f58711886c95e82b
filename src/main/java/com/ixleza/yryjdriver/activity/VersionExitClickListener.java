/*
 * Negative button of WelcomeVersionHandler's too-old-version dialog; pressing it finishes
 * WelComeActivity and leaves the welcome screen.
 */
package com.ixleza.yryjdriver.activity;

import android.content.DialogInterface;

class VersionExitClickListener implements DialogInterface.OnClickListener {
    final WelcomeVersionHandler owner;

    VersionExitClickListener(WelcomeVersionHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.finish();
    }
}
