/*
 * Cancels the AlertDialog given at construction when the clicked view fires, so each instance is
 * tied to exactly one dialog.
 */
package com.ixleza.yryjdriver.activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * 取消对话框的监听器
 */
class CancelDialogListener implements View.OnClickListener {
    final AddCardDialogListener owner;

    CancelDialogListener(AddCardDialogListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    private final AlertDialog dialog;

    @Override
    public void onClick(View v) {
        // cancel() runs any cancel listener the dialog has before dismissing it.
        dialog.cancel();
    }

}
