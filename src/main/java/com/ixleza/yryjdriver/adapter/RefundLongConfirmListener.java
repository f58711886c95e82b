/*
 * Confirm button for the long-press refund, sending the same DELETE to
 * /driver/{id}/wallet/card/{uuid} with the token as the tap path, for the card at the stored
 * position.
 */
package com.ixleza.yryjdriver.adapter;

import android.content.DialogInterface;

import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.http.HttpHelper;

class RefundLongConfirmListener implements DialogInterface.OnClickListener {
    final CardRefundLongClickListener clickListener;
    private final int position;

    RefundLongConfirmListener(CardRefundLongClickListener clickListener, int position) {
        this.clickListener = clickListener;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The reply goes to refundHandler as it is at the moment of the click, not when the dialog
        // was built.
        HttpHelper.delete(clickListener.adapter.activity, "/driver/" + MyApplication.getInstance().getUserAccess(clickListener.adapter.activity).getId() +
                        "/wallet/card/" + clickListener.adapter.cards.get(position).getUuid() +
                        "?token=" + MyApplication.getInstance().getUserAccess(clickListener.adapter.activity).getToken(),
                clickListener.adapter.refundHandler);
    }
}
