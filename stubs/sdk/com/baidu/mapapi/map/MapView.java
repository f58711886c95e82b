// Stand-in for the Baidu map SDK's map view: a plain View that owns one BaiduMap and draws no tiles.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    // No zoom controls are drawn here, so there is nothing to show or hide.
    public void showZoomControls(boolean show) {
    }

    /**
     * Empty here; the SDK's MapView pauses, resumes and frees its map rendering in these.
     */
    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
