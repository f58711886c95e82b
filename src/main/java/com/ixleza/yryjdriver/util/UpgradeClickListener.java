/*
 * Handles the dialog's upgrade button: it shows a horizontal progress dialog and downloads the APK
 * from AppConfig's URL to UpdateChecker.apkPath. The download uses the downloader UpdateChecker
 * created, and ApkDownloadCallback receives progress and the result.
 */
package com.ixleza.yryjdriver.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ixleza.yryjdriver.config.AppConfig;

class UpgradeClickListener implements DialogInterface.OnClickListener {
    final VersionCallback callback;
    private final Context context;

    UpgradeClickListener(VersionCallback callback, Context context) {
        this.callback = callback;

        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Back can close the dialog, but a touch outside cannot.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("更新");
        progressDialog.setMessage("进度");
        progressDialog.show();
        UpdateChecker.downloader.download(AppConfig.getApkUrl(), UpdateChecker.apkPath, new ApkDownloadCallback(this, progressDialog, context));
    }
}
