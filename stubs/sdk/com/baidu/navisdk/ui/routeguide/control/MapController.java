// Stand-in for the Baidu navigation SDK's guidance map: it keeps its status and traffic layer,
// and counts the reloads of the road conditions.
package com.baidu.navisdk.ui.routeguide.control;

import com.baidu.nplatform.comapi.basestruct.MapStatus;

public final class MapController {

    private static MapController instance;
    private MapStatus mapStatus = new MapStatus();
    private boolean itsEnabled;
    private boolean trafficShown;
    private int trafficRefreshes;

    public static MapController getInstance() {
        if (instance == null) {
            instance = new MapController();
        }
        return instance;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    // Nothing is drawn, so the animation time is not needed.
    public void setMapStatus(MapStatus status, int animationTime) {
        mapStatus = status;
    }

    public void setItsEnabled(boolean enabled) {
        itsEnabled = enabled;
    }

    public void showTrafficMap(boolean show) {
        trafficShown = show;
    }

    // Nothing is fetched: a reload of the road conditions is only counted.
    public void refreshTraffic() {
        trafficRefreshes++;
    }

    public int getTrafficRefreshes() {
        return trafficRefreshes;
    }
}
