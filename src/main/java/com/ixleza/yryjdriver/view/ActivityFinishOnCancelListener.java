/*
 * Finishes the given activity when the dialog it is attached to is cancelled, so backing out of
 * the progress dialog also closes the screen behind it.
 */
package com.ixleza.yryjdriver.view;

import android.app.Activity;
import android.content.DialogInterface;

class ActivityFinishOnCancelListener implements DialogInterface.OnCancelListener {
    final CancelableProgressDialog dialog;
    private final Activity activity;

    ActivityFinishOnCancelListener(CancelableProgressDialog cancelableProgressDialog, Activity activity) {
        this.dialog = cancelableProgressDialog;
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.activity.finish();
    }
}
