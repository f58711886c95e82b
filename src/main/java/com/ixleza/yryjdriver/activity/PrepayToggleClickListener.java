/*
 * Toggles whether the wallet prepay balance is applied to the payment. Each click flips hasPrepay,
 * updates the selector icon, and recomputes creditAmount. It also sets the prepay amount on
 * orderInfo and switches between otherPayLayout and the zhifubaoLayout and weixinLayout pair.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.util.Messages;

class PrepayToggleClickListener implements View.OnClickListener {

    final PaymentActivity activity;

    PrepayToggleClickListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.hasPrepay) {
            activity.selectorImage.setImageDrawable(activity.getResources().getDrawable(
                    R.drawable.order_quote_normal));
            // Turning prepay off charges the full totalFee online and sends a prepay of 0.
            activity.creditAmount = activity.totalFee;
            activity.showBalance("在线支付", activity.totalFee);
            activity.orderInfo.setPrepay(0.0);
            activity.otherPayLayout.setVisibility(View.GONE);
            activity.zhifubaoLayout.setVisibility(View.VISIBLE);
            activity.weixinLayout.setVisibility(View.VISIBLE);
            activity.hasPrepay = false;
        } else {
            activity.selectorImage.setImageDrawable(activity.getResources().getDrawable(
                    R.drawable.order_quote_selected));
            Messages.logInfo(activity.totalFee - activity.prepayAmount + "");
            // Rounds to cents: with totalFee 10.0 and prepayAmount 9.9 the raw difference is about
            // 0.0999999, Math.round of 9.99999 gives 10, and dividing by 100.0 yields 0.1.
            activity.creditAmount = Math.round((activity.totalFee - activity.prepayAmount) * 100) / 100.0;
            Messages.logInfo(activity.creditAmount + "");
            // When the balance covers the fee, for example totalFee 30 and prepay 45 giving -15,
            // only totalFee is taken from the balance and the online options are hidden.
            if (activity.creditAmount <= 0) {
                activity.showBalance("本次消费:￥ " + activity.totalFee + "，使用余额支付", activity.totalFee);
                activity.orderInfo.setPrepay(activity.totalFee);
                activity.otherPayLayout.setVisibility(View.VISIBLE);
                activity.zhifubaoLayout.setVisibility(View.GONE);
                activity.weixinLayout.setVisibility(View.GONE);
            } else {
                activity.showBalance("本次消费:￥ " + activity.totalFee + "，另请在线支付", activity.creditAmount);
                // Otherwise the whole balance is used as prepay, and the remaining creditAmount is
                // shown for online payment.
                activity.orderInfo.setPrepay(activity.prepayAmount);
                activity.otherPayLayout.setVisibility(View.GONE);
                activity.zhifubaoLayout.setVisibility(View.VISIBLE);
                activity.weixinLayout.setVisibility(View.VISIBLE);
            }
            activity.hasPrepay = true;
        }
    }

}
