/*
 * Receives the download of the stored licence photo. Only after a successful download does
 * licensePic get a click listener, and that listener then shows the file at the activity's
 * photoPath.
 */
package com.ixleza.yryjdriver.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

/**
 * Of the three callbacks only onSuccess has an effect: it attaches a
 * CarLicensePhotoClickListener to licensePic.
 */
class CarLicenseDownloadCallback extends RequestCallBack<File> {
    final CarLicenseActivity activity;

    CarLicenseDownloadCallback(CarLicenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }

    @Override
    public void onSuccess(ResponseInfo<File> response) {
        // The listener is built from this callback, so its path is taken from photoPath at this
        // moment, not from uploadPath.
        activity.licensePic.setOnClickListener( new CarLicensePhotoClickListener(this));
    }
}
