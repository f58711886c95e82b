/*
 * Click handler that finishes ActivateActivity when tapped, setting no result and asking for no
 * confirmation.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

class ActivateCloseListener implements View.OnClickListener {
    final ActivateActivity activity;

    ActivateCloseListener(ActivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
