/*
 * Positive button of the activation success dialog that ActivateHandler shows; pressing it
 * finishes that handler's ActivateActivity.
 */
package com.ixleza.yryjdriver.activity;

import android.content.DialogInterface;

class ActivateSuccessClickListener implements DialogInterface.OnClickListener {
    final ActivateHandler owner;

    ActivateSuccessClickListener(ActivateHandler handler) {
        this.owner = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.finish();
    }
}
