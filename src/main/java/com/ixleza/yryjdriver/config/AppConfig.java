/*
 * Holds the server endpoints, which are chosen once when the class loads. The static block picks
 * the test or release set by environment and can then swap the scheme and host of every URL for
 * the yryj.server system property. The getters return those stored strings, while getCertName
 * reads environment afresh on each call.
 */
package com.ixleza.yryjdriver.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用配置信息类
 *
 */
public class AppConfig {

    private static String apiBaseUrl;	//应用API路径
    /**
     * The static block reads this only at class load, so changing it later alters getCertName but
     * not the URLs.
     */
    public static int environment = 0;	//1:测试,0:正式

    private static String apiVersion = "v2";
    private static String apkUrl;
    private static String versionInfoUrl;
    private static String versionsUrl;

    public static String getApiVersion() {
        return apiVersion;
    }

    static {

        //set url according to test / release environment
        switch (environment) {
            // A value other than 0 or 1 matches no case and leaves all four URLs null.
            case 1: {
                apiBaseUrl = "http://test.example:8080/yryjapi/" + apiVersion;
                apkUrl = "http://test.example:8082/download/android/yryjDriver_debug.apk";
                versionInfoUrl = "http://test.example:8082/download/android/versionInfo.xml";
                versionsUrl = "http://test.example:8080/yryjapi/versions";
            }
            break;
            case 0: {
                apiBaseUrl = "https://release.example:8081/yryjapi/" + apiVersion;
                apkUrl = "http://release.example:8080/download/android/yryjDriver.apk";
                versionInfoUrl = "http://release.example:8080/download/android/versionInfo.xml";
                versionsUrl= "https://release.example:8081/yryjapi/versions";
            }
            break;
        }
        // yryj.server (scheme://host:port) points all four URLs at another server, e.g. the local stand-in.
        String server = System.getProperty("yryj.server");
        if (server != null) {
            apiBaseUrl = apiBaseUrl.replaceFirst("^[^/]+//[^/]+", server);
            apkUrl = apkUrl.replaceFirst("^[^/]+//[^/]+", server);
            versionInfoUrl = versionInfoUrl.replaceFirst("^[^/]+//[^/]+", server);
            versionsUrl = versionsUrl.replaceFirst("^[^/]+//[^/]+", server);
        }
    }

    public static String getVersionName(Context context) {
        // Stays empty when the package lookup fails, because the exception is only printed.
        String version = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return version;
    }

    public static String getVersionInfoUrl() {
        return versionInfoUrl;
    }

    public static String getApiUrl() {
        return apiBaseUrl;
    }

    public static String getApkUrl() {
        return apkUrl;
    }

    public static String getVersionsUrl() {
        return versionsUrl;
    }

    public static String getCertName(){
        String certName;
        // Only 0 selects the release certificate; every other value, 1 included, falls to the test
        // one.
        switch (environment){
            case 0:
                certName="release.cer";
                break;
            default:
                certName="test.cer";
        }
        return certName;
    }

}
