/*
 * Closes the password-recovery dialog when the user confirms the success notice that the response
 * handler shows.
 */
package com.ixleza.yryjdriver.view;

import android.content.DialogInterface;

class FoundPwdOkClickListener implements DialogInterface.OnClickListener {
    final FoundPwdResponseHandler handler;

    FoundPwdOkClickListener(FoundPwdResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.dialog.finish();
    }
}
