/*
 * Cancel button for the expired-card refund dialog; it takes no action and the dialog closes on
 * its own.
 */
package com.ixleza.yryjdriver.adapter;

import android.content.DialogInterface;

class RefundCancelListener implements DialogInterface.OnClickListener {
    final RefundClickListener clickListener;

    RefundCancelListener(RefundClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
