package com.ixleza.yryjdriver.activity;

import android.view.View;

/**
 * Close button handler. It finishes the capture screen.
 */
class CaptureCloseListener implements View.OnClickListener {
    final CaptureActivity activity;

    CaptureCloseListener(CaptureActivity paramCaptureActivity) {
        this.activity = paramCaptureActivity;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.finish();
    }
}
