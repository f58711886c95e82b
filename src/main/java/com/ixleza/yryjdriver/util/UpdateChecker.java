package com.ixleza.yryjdriver.util;

import android.content.Context;
import android.os.Environment;

import com.b.a.c_2;
import com.ixleza.yryjdriver.config.AppConfig;

public class UpdateChecker {
    static c_2 downloader;
    static String apkPath;
    static String versionInfoPath;

    /**
     * Fetches the version XML for VersionCallback. The paths and downloader go into statics that
     * the later callbacks read.
     */
    public static void checkForUpdate(Context context, boolean showLatestMessage) {
        // A new downloader on each call replaces the one that UpgradeClickListener uses.
        downloader = new c_2();
        versionInfoPath = Environment.getExternalStorageDirectory().toString();
        apkPath = Environment.getExternalStorageDirectory().toString();
        versionInfoPath += "/xiaoyiDriver/update/versionInfo.xml";
        apkPath += "/xiaoyiDriver/update/xiaoyiDriver.apk";
        downloader.a(AppConfig.getVersionInfoUrl(), versionInfoPath, new VersionCallback(context, showLatestMessage));
    }
}
