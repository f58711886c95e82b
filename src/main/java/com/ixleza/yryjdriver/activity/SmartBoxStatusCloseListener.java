/*
 * Click handler that finishes SmartBoxStatusActivity when tapped, closing the screen without
 * setting a result or asking for confirmation.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

class SmartBoxStatusCloseListener implements View.OnClickListener {
    final SmartBoxStatusActivity activity;

    SmartBoxStatusCloseListener(SmartBoxStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
