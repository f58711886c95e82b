/*
 * Confirm button for the expired-card refund: it sends DELETE /driver/{id}/wallet/card/{uuid} with
 * the user's token, and the reply goes to the adapter's current refundHandler.
 */
package com.ixleza.yryjdriver.adapter;

import android.content.DialogInterface;

import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.http.HttpHelper;

class RefundConfirmListener implements DialogInterface.OnClickListener {
    final RefundClickListener clickListener;
    private final int position;

    RefundConfirmListener(RefundClickListener clickListener, int position) {
        this.clickListener = clickListener;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The user id and token are fetched from the application on each click, and refundHandler
        // is read now, so it is whichever handler the latest getView installed.
        HttpHelper.delete(clickListener.adapter.activity, "/driver/" + MyApplication.getInstance().getUserAccess(clickListener.adapter.activity).getId() +
                        "/wallet/card/" + clickListener.adapter.cards.get(position).getUuid() +
                        "?token=" + MyApplication.getInstance().getUserAccess(clickListener.adapter.activity).getToken(),
                clickListener.adapter.refundHandler);
    }
}
