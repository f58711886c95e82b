// Stand-in for the Baidu map SDK's camera change.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {

    private final MapStatus status;
    private final LatLng target;
    private final float zoomBy;

    MapStatusUpdate(MapStatus status, LatLng target, float zoomBy) {
        this.status = status;
        this.target = target;
        this.zoomBy = zoomBy;
    }

    MapStatus applyTo(MapStatus current) {
        if (status != null) {
            return status;
        }
        // Zoom is never limited here; the SDK keeps the level within the map's range.
        return new MapStatus(target != null ? target : current.target, current.zoom + zoomBy);
    }
}
