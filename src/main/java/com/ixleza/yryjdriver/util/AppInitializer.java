/*
 * Configures and starts one background location client for the process; the listener is registered
 * before start, so it receives the first fix.
 */
package com.ixleza.yryjdriver.util;

import android.app.Application;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Start-up work for the whole process, run once from MyApplication.
 */
public class AppInitializer {

    public static void init(Application application) {
        // 后台定位: LocationReceiver keeps AppState's position and city current for the store
        // search, the map, the route and navigation.
        LocationClient locationClient = new LocationClient(application);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll is Baidu's own latitude/longitude system, not raw GPS coordinates.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        // One fix every 60000 ms, that is once a minute.
        option.setScanSpan(60000);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new LocationReceiver());
        locationClient.start();
    }
}
