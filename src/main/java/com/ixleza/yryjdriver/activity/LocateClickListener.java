/*
 * Recentres the route map on a location captured when this listener was built, animating the
 * activity's Baidu map there. The location is never re-read, so repeated clicks return to the same
 * point.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;

class LocateClickListener implements OnClickListener {
	final RouteLocationListener listener;
	private final BDLocation bdLocation;

	LocateClickListener(RouteLocationListener routeLocationListener, BDLocation bdLocation) {
		this.listener = routeLocationListener;
		this.bdLocation = bdLocation;
	}

	public void onClick(View v) {
		LatLng center = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
		MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(center);
		listener.activity.baiduMap.animateMapStatus(update);
	}
}
