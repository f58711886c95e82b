/*
 * Opens the shared photo picker dialog from the driver screen whenever the bound view is tapped.
 * The listener keeps only the activity reference.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

import com.ixleza.yryjdriver.util.PhotoPicker;

class DriverActivityPhotoClickListener implements View.OnClickListener {
    final DriverActivity activity;

    DriverActivityPhotoClickListener(DriverActivity driverActivity) {
        this.activity = driverActivity;
    }

    @Override
    public void onClick(View view) {
        // Opens PhotoPicker's dialog with this activity as context and null as the second
        // argument.
        PhotoPicker.showPhotoDialog(this.activity, null);
    }
}
