/*
 * Click handler on ActivateActivity that opens CaptureActivity and waits for a result from it.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.view.View;

class ActivateCaptureClickListener implements View.OnClickListener {
    final ActivateActivity activity;

    ActivateCaptureClickListener(ActivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, CaptureActivity.class);
        // Request code 5 tags this launch, so its result comes back to ActivateActivity marked
        // with 5.
        this.activity.startActivityForResult(intent, 5);
    }
}
