/*
 * Tracks the download of an upgrade APK started by UpgradeClickListener and installs it on
 * success. Progress updates drive a horizontal ProgressDialog, and a failure closes it and shows a
 * network-error toast. On success, the file at UpdateChecker.apkPath goes to the system installer
 * only if its package name matches this app and its signatures equal the installed app's.
 * Otherwise the file is deleted and no message is shown.
 */
package com.ixleza.yryjdriver.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.Arrays;

class ApkDownloadCallback extends RequestCallBack<File> {
    final UpgradeClickListener listener;
    private final ProgressDialog progressDialog;
    private final Context context;

    ApkDownloadCallback(UpgradeClickListener listener, ProgressDialog progressDialog, Context context) {
        this.listener = listener;
        this.progressDialog = progressDialog;
        this.context = context;
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        progressDialog.setMax((int) total);
        // Moves the bar by the difference so it lands on current: progress 400 and current 1000
        // add 600.
        progressDialog.incrementProgressBy(((int) current) - progressDialog.getProgress());
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        progressDialog.dismiss();
        Toast.makeText(context, "网络错误或连接失败", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(ResponseInfo<File> response) {
        // 安装
        progressDialog.dismiss();
        File apk = new File(UpdateChecker.apkPath);
        if (!matchesInstalledPackage(apk)) {
            apk.delete();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The context may not be an Activity, and starting an activity from a non-Activity context
        // needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.parse("file://" + UpdateChecker.apkPath), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    private boolean matchesInstalledPackage(File apk) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // An unreadable archive, one without signatures or one for another package is rejected
        // before the installed app is looked up.
        if (archive == null || archive.signatures == null || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
