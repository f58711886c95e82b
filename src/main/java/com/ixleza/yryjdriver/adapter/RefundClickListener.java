/*
 * Tap handler on an expired card that shows the refund confirmation, saying the card has expired
 * and quoting the refund when it is not 0; confirming sends the request through
 * RefundConfirmListener.
 */
package com.ixleza.yryjdriver.adapter;

import android.app.AlertDialog;
import android.view.View;

class RefundClickListener implements View.OnClickListener {
    final CardListAdapter adapter;
    private final int position;

    RefundClickListener(CardListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A refund of 0 selects the warning that no money will be returned.
        String message = adapter.cards.get(position).getRefund() != 0 ?
                "由于您的卡已过期\n退卡后将返还" + adapter.cards.get(position).getRefund() + "元到您的钱包\n确认申请退卡?" :
                "此卡为活动卡,退卡后将不会有金额返还到您的钱包\n" +
                        "确认申请退卡?";
        new AlertDialog.Builder(adapter.activity).setTitle("退卡提示")
                .setMessage(message)
                .setPositiveButton("确认", new RefundConfirmListener(this, position))
                .setNegativeButton("取消", new RefundCancelListener(this))
                .show();

    }
}
