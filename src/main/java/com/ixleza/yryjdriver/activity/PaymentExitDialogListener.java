/*
 * Confirming the exit dialog closes the quote screen, if its static instance is set, and then
 * closes the payment screen.
 */
package com.ixleza.yryjdriver.activity;

import android.content.DialogInterface;

class PaymentExitDialogListener implements DialogInterface.OnClickListener {
    
    PaymentExitDialogListener(PaymentGoOnActivity activity) {
	this.paymentGoOnActivity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
	
	if (QuoteActivity.instance != null)
	    QuoteActivity.instance.finish();
	this.paymentGoOnActivity.finish();
    }
    
    final PaymentGoOnActivity paymentGoOnActivity;
    
}
