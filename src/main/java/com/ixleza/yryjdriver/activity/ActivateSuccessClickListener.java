package com.ixleza.yryjdriver.activity;

import android.content.DialogInterface;

/**
 * OK button of the activation success dialog. It closes the activation screen.
 */
class ActivateSuccessClickListener implements DialogInterface.OnClickListener {
    final ActivateHandler owner;

    ActivateSuccessClickListener(ActivateHandler paramActivateHandler) {
        this.owner = paramActivateHandler;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        owner.activity.finish();
    }
}
