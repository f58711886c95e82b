/*
 * OK button for the refund success dialog; it does nothing beyond letting the dialog close.
 */
package com.ixleza.yryjdriver.adapter;

import android.content.DialogInterface;

class ResultOkListener implements DialogInterface.OnClickListener {
    final RefundResultHandler handler;

    ResultOkListener(RefundResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
