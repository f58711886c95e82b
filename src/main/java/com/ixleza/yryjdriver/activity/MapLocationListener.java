/*
 * Receives location fixes and shows each on the map as the user's position, with accuracy radius
 * and heading.
 */
package com.ixleza.yryjdriver.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MyLocationData;

/**
 * 地图定位回调事件监听类
 *
 */
class MapLocationListener implements BDLocationListener {

	final MapActivity activity;
	MapLocationListener(MapActivity activity){
		
		this.activity = activity;
	}

	// 定位结果回调
	@Override
	public void onReceiveLocation(BDLocation location) {
		
		// Null fixes, and fixes that arrive while the activity has no map view, are dropped.
		if (location != null && activity.mapView !=null ){

			// 设置地图定位按钮响应事件
			activity.locateButton.setOnClickListener(new MoveToLocationListener(this,location));
			
			// 设置定位数据
			MyLocationData locData = new MyLocationData.Builder()
			.accuracy(location.getRadius())
			// 此处设置获取到的方向信息
			.direction(location.getDirection())
			.latitude(location.getLatitude())
			.longitude(location.getLongitude())
			.build();
			activity.baiduMap.setMyLocationData(locData);

		}
	}
}
