/*
 * Maps an image URL to a local cache file under xiaoyiDriver/storeImg on external storage. If the
 * cached file exists, its path is returned at once. Otherwise the URL itself is returned, and a
 * background download to a .downloading file starts only while Wi-Fi is enabled;
 * ImageDownloadCallback then renames that file into place.
 */
package com.ixleza.yryjdriver.util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Environment;

import com.lidroid.xutils.HttpUtils;

import java.io.File;

public class ImageCache {

    private static HttpUtils downloader = new HttpUtils();
    private static String cachePath = "";

    public static String loadCachedImage(String url, Context context){
        cachePath = Environment.getExternalStorageDirectory().toString();
        // A photo that is no .jpg keeps its whole path, extension included.
        int imgEnd = url.indexOf(".jpg") < 0 ? url.length() : url.indexOf(".jpg");
        String imgName = url.substring(url.indexOf("/",url.indexOf("http://")+10), imgEnd);
        cachePath += "/xiaoyiDriver/storeImg" + imgName;
        File cacheFile = new File(cachePath);
        if (cacheFile.exists()) {
            return cachePath;
        }else{
            // 判断是否是wifi连接
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            int wifiState = WifiManager.WIFI_STATE_DISABLED;
            if (wifiManager != null) {
                wifiState = wifiManager.getWifiState();
            }
            // Copied so the callback keeps this call's target even when a later call reassigns the
            // static cachePath.
            String targetPath = cachePath;

            if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                new File(cachePath+".downloading").delete();
                downloader.download(url, cachePath+".downloading", new ImageDownloadCallback(targetPath));
            }
            return url;
        }
    }
}
