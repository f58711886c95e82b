/*
 * Cancel button for the long-press refund dialog; it takes no action and the dialog simply closes.
 */
package com.ixleza.yryjdriver.adapter;

import android.content.DialogInterface;

class RefundLongCancelListener implements DialogInterface.OnClickListener {
    final CardRefundLongClickListener clickListener;

    RefundLongCancelListener(CardRefundLongClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
