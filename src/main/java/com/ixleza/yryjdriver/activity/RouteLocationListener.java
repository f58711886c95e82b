/*
 * Receives location fixes for RouteActivity, shows each one on the map as the user's position and
 * binds the locate button to that fix. A fix that arrives while the activity's mapView is null is
 * ignored.
 */
package com.ixleza.yryjdriver.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MyLocationData;

class RouteLocationListener implements BDLocationListener {
	/**
	 * Activity that owns mapView, baiduMap and routeToMeButton.
	 */
	final RouteActivity activity;

	RouteLocationListener(RouteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation bdLocation) {
		// 构造接收地理信息数据，获取纬度
		if (bdLocation != null && activity.mapView != null) {
			// direction is fixed at 100 and is not taken from the fix.
			MyLocationData locData = new MyLocationData.Builder().accuracy(bdLocation.getRadius())
					.direction(100).latitude(bdLocation.getLatitude()).longitude(bdLocation.getLongitude()).build();
			// The accuracy circle comes from the fix's radius, and the position from its latitude
			// and longitude.
			activity.baiduMap.setMyLocationData(locData);
			// The locate button is rebound on every fix, so it always centres on the latest
			// location received.
			activity.routeToMeButton.setOnClickListener(new LocateClickListener(this, bdLocation));
		}
	}
}
