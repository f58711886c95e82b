/*
 * Click handler that finishes CaptureActivity directly, setting no result before it closes.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

class CaptureCloseListener implements View.OnClickListener {
    final CaptureActivity activity;

    CaptureCloseListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
