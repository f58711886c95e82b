/*
 * Positive button of the dialog built by RegisterNoCodeClickListener. It starts a call to the
 * service number shown in that dialog, reaching the activity through the listener that built it.
 */
package com.ixleza.yryjdriver.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 客服电话按钮监听
 */
class RegisterCallServiceListener implements DialogInterface.OnClickListener {
    final RegisterNoCodeClickListener listener;

    RegisterCallServiceListener(RegisterNoCodeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ACTION_CALL dials without a confirmation step and needs the CALL_PHONE permission.
        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
        listener.activity.startActivity(callIntent);
    }
}
