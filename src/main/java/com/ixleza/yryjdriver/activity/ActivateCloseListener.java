package com.ixleza.yryjdriver.activity;

import android.view.View;

/**
 * Close button handler. It finishes the activation screen without submitting anything.
 */
class ActivateCloseListener implements View.OnClickListener {
    final ActivateActivity activity;

    ActivateCloseListener(ActivateActivity paramActivateActivity) {
        this.activity = paramActivateActivity;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.finish();
    }
}
