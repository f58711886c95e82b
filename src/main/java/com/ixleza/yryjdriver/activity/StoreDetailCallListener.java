/*
 * Click handler that shows a confirmation dialog for the store's phone number and leaves the
 * dialing to StoreDetailDialListener.
 */
package com.ixleza.yryjdriver.activity;

import android.app.AlertDialog;
import android.view.View;

class StoreDetailCallListener implements View.OnClickListener {
    final StoreDetailActivity activity;

    StoreDetailCallListener(StoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing to call before the detail reply has arrived, or after it failed.
        if (this.activity.storeInfo == null) {
            return;
        }
        String number = this.activity.storeInfo.getPhone();
        // Only the part before the first slash is kept, so "12-34/56" becomes "12-34".
        if (number.contains("/")) {
            number = number.substring(0, number.indexOf("/"));
        }

        // Dashes are removed, turning "12-34" into "1234" for both the dialog text and the dial
        // URI.
        String phone = number.replaceAll("-", "");
        new AlertDialog.Builder(activity)
                .setTitle("亿人易驾-"
                        + activity.storeInfo.getName())
                .setMessage("联系店家(" + phone + ")?")
                .setPositiveButton("拨号", new StoreDetailDialListener(this, phone))
                .setNegativeButton("取消", null)
                .show();
    }
}
