/*
 * Opens a full-screen dialog holding an ImageView whose bitmap is decoded from a file path fixed
 * when the listener is built. The two constructors differ only in where that path comes from: the
 * activity's uploadPath, or the activity's photoPath reached through a download callback.
 */
package com.ixleza.yryjdriver.activity;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows the licence photo full size; back closes it. The photo is the file just uploaded, or the
 * stored one once it is downloaded.
 */
class CarLicensePhotoClickListener implements View.OnClickListener {
    final CarLicenseActivity activity;
    private final String path;

    CarLicensePhotoClickListener(CarLicenseActivity activity) {
        this.activity = activity;
        // The path is copied now, so a later reassignment of uploadPath does not reach this
        // listener.
        this.path = activity.uploadPath;
    }

    CarLicensePhotoClickListener(CarLicenseDownloadCallback callback) {
        this.activity = callback.activity;
        this.path = callback.activity.photoPath;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView photo = new ImageView(activity);
        photo.setImageBitmap(BitmapFactory.decodeFile(path));
        dialog.setContentView(photo);
        dialog.show();
    }
}
