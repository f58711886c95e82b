/*
 * Dialog button listener that closes the quote screen, if one is still open, and then the payment
 * screen, whichever button was pressed.
 */
package com.ixleza.yryjdriver.activity;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final PaymentActivity activity;

    ExitDialogClickListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (QuoteActivity.instance != null)
            QuoteActivity.instance.finish();
        activity.finish();
    }
}
