// Stand-in for the Baidu navigation SDK's car position during guidance (degrees x 1e5).
package com.baidu.navisdk.ui.routeguide.control;

import com.baidu.nplatform.comapi.basestruct.GeoPoint;

public final class LocationController {

    private static LocationController instance;
    private GeoPoint currentGeoPoint = new GeoPoint(0, 0);

    public static LocationController getInstance() {
        if (instance == null) {
            instance = new LocationController();
        }
        return instance;
    }

    public GeoPoint getCurrentGeoPoint() {
        return currentGeoPoint;
    }

    public void setCurrentGeoPoint(GeoPoint point) {
        currentGeoPoint = point;
    }
}
