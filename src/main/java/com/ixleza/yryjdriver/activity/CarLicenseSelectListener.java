/*
 * Click handler that asks PhotoPicker to show its photo dialog over CarLicenseActivity, passing
 * null as the second argument.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

import com.ixleza.yryjdriver.util.PhotoPicker;

class CarLicenseSelectListener implements View.OnClickListener {
    final CarLicenseActivity activity;

    CarLicenseSelectListener(CarLicenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PhotoPicker.showPhotoDialog(this.activity, null);
    }
}
