package com.ixleza.yryjdriver.activity;

import java.io.File;

/**
 * Of the three overloads only the result one has an effect: it attaches a
 * CarLicensePhotoClickListener to licensePic.
 */
class CarLicenseUploadCallback extends com.lidroid.xutils.http.callback.RequestCallBack<File> {
    final CarLicenseActivity activity;

    CarLicenseUploadCallback(CarLicenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<File> response) {
        activity.licensePic.setOnClickListener( new CarLicensePhotoClickListener(this));
    }
}
