/*
 * Starts an update check. It resets the shared downloader and the external-storage paths for the
 * version XML and the APK, then downloads the XML for VersionCallback. UpgradeClickListener and
 * ApkDownloadCallback read these static fields, so this must run before them.
 */
package com.ixleza.yryjdriver.util;

import android.content.Context;
import android.os.Environment;

import com.ixleza.yryjdriver.config.AppConfig;
import com.lidroid.xutils.HttpUtils;

public class UpdateChecker {
    static HttpUtils downloader;
    static String apkPath;
    static String versionInfoPath;

    public static void checkForUpdate(Context context, boolean showLatestMessage) {
        downloader = new HttpUtils();
        versionInfoPath = Environment.getExternalStorageDirectory().toString();
        apkPath = Environment.getExternalStorageDirectory().toString();
        versionInfoPath += "/xiaoyiDriver/update/versionInfo.xml";
        apkPath += "/xiaoyiDriver/update/xiaoyiDriver.apk";
        downloader.download(AppConfig.getVersionInfoUrl(), versionInfoPath, new VersionCallback(context, showLatestMessage));
    }
}
