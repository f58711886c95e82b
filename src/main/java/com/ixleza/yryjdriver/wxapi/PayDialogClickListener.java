/*
 * Closes the payment screens and then this activity once the user presses the button of the dialog
 * that WXPayEntryActivity shows when the payment result code is not zero. Which screens close
 * depends on whether Trades holds a success-return target, the same rule the success branch of
 * that activity uses.
 */
package com.ixleza.yryjdriver.wxapi;

import android.content.DialogInterface;

import com.ixleza.yryjdriver.activity.OrderDetailActivity;
import com.ixleza.yryjdriver.activity.PaymentActivity;
import com.ixleza.yryjdriver.activity.PaymentGoOnActivity;
import com.ixleza.yryjdriver.activity.QuoteActivity;
import com.ixleza.yryjdriver.entity.trade.Trades;

class PayDialogClickListener implements android.content.DialogInterface.OnClickListener {

    final WXPayEntryActivity activity;

    PayDialogClickListener(WXPayEntryActivity wxpayentryactivity) {
        super();
        activity = wxpayentryactivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The static instances may be null, so each is checked before it is finished.
        if (Trades.getInstance().getSuccessReturn() != null) {
            if (QuoteActivity.instance != null) {
                QuoteActivity.instance.finish();
            }
            if (PaymentActivity.instance != null) {
                PaymentActivity.instance.finish();
            }
        } else {
            if (PaymentGoOnActivity.instance != null) {
                PaymentGoOnActivity.instance.finish();
            }
            if (OrderDetailActivity.instance != null) {
                OrderDetailActivity.instance.finish();
            }
        }
        // The entry activity is finished last, after the screens chosen above.
        activity.finish();
    }
}
