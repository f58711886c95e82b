/*
 * Long-press handler on a card row that asks the user to confirm a refund, quoting the refund
 * amount when it is not 0 and otherwise warning that nothing comes back; confirming sends the
 * DELETE through RefundLongConfirmListener.
 */
package com.ixleza.yryjdriver.adapter;

import android.app.AlertDialog;
import android.view.View;

class CardRefundLongClickListener implements View.OnLongClickListener {
    final CardListAdapter adapter;
    /**
     * Row index into the adapter's cards list, fixed when the row was bound.
     */
    private final int position;

    CardRefundLongClickListener(CardListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        String message = adapter.cards.get(position).getRefund() != 0 ?
                "退卡后将返还" + adapter.cards.get(position).getRefund() + "元到您的钱包\n确认申请退卡?" :
                "此卡为活动卡,退卡后将不会有金额返还到您的钱包\n" +
                        "确认申请退卡?";
        new AlertDialog.Builder(adapter.activity).setTitle("退卡提示")
                .setMessage(message)
                .setPositiveButton("确认", new RefundLongConfirmListener(this, position))
                .setNegativeButton("取消", new RefundLongCancelListener(this))
                .show();
        // Consumed, so the release does not also click the card (its page or a second dialog).
        return true;
    }
}
