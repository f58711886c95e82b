/*
 * Click handler that finishes CarLicenseActivity when tapped, with no result set and no
 * confirmation step.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

class CarLicenseCloseListener implements View.OnClickListener {
    final CarLicenseActivity activity;

    CarLicenseCloseListener(CarLicenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
