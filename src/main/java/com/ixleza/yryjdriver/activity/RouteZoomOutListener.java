/*
 * Zoom-out button handler for RouteActivity. It builds a one-level zoom-out update and hands it to
 * the activity's baiduMap to animate.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;

/**
 * Each tap animates the map one zoom step out from its current status.
 */
class RouteZoomOutListener implements OnClickListener {
	/**
	 * Activity whose baiduMap receives the update.
	 */
	final RouteActivity activity;

	RouteZoomOutListener(RouteActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		MapStatusUpdate zoomOutUpdate = MapStatusUpdateFactory.zoomOut();
		activity.baiduMap.animateMapStatus(zoomOutUpdate);
	}
}
