/*
 * Receives Baidu location fixes and copies latitude, longitude and city into the shared AppState,
 * logging the city. A null fix is ignored, so AppState keeps its previous values.
 */
package com.ixleza.yryjdriver.util;

import static com.ixleza.yryjdriver.util.Messages.logInfo;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.ixleza.yryjdriver.location.AppState;

class LocationReceiver implements BDLocationListener {

    @Override
    public void onReceiveLocation(BDLocation location) {

        if (location == null) return;
        AppState.getInstance().setLatitude(location.getLatitude());
        AppState.getInstance().setLongitude(location.getLongitude());
        logInfo("定位出城市="+location.getCity());
        AppState.getInstance().setCity(location.getCity());
    }

}
