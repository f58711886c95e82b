package com.ixleza.yryjdriver.activity;

import java.io.File;

/**
 * Of the three overloads only the result one has an effect: it attaches a
 * CarLicensePhotoClickListener to licensePic.
 */
class CarLicenseUploadCallback extends com.b.a.d.a.d<File> {
    final CarLicenseActivity activity;

    CarLicenseUploadCallback(CarLicenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(long paramLong1, long paramLong2, boolean paramBoolean) {
    }

    @Override
    public void a(com.b.a.c.b paramError, String paramString) {
    }

    @Override
    public void a(com.b.a.d.h<File> paramResult) {
        activity.licensePic.setOnClickListener( new CarLicensePhotoClickListener(this));
    }
}
