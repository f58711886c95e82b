/*
 * Positive button of the call dialog; it dials the number that StoreDetailCallListener already
 * stripped of dashes.
 */
package com.ixleza.yryjdriver.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class StoreDetailDialListener implements DialogInterface.OnClickListener {
    final StoreDetailCallListener owner;
    private final String phone;

    StoreDetailDialListener(StoreDetailCallListener owner,
                            String phone) {
        this.owner = owner;
        this.phone = phone;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ACTION_CALL places the call directly instead of opening the dialer, and Android requires
        // the CALL_PHONE permission for it.
        Intent intent = new Intent(Intent.ACTION_CALL,
                Uri.parse("tel:" + this.phone));
        owner.activity.startActivity(intent);
    }
}
