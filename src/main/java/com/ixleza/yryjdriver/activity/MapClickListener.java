/*
 * Hides the map's open info window whenever a blank spot on the map is tapped; POI taps return
 * false and do nothing else.
 */
package com.ixleza.yryjdriver.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

/**
 * 地图点击事件监听类
 *
 */
class MapClickListener implements BaiduMap.OnMapClickListener {

	final MapActivity activity;
	MapClickListener(MapActivity activity){
		
		this.activity = activity;
	}

	@Override
	public boolean onMapPoiClick(MapPoi mapPoi) {
		
		return false;
	}

	@Override
	public void onMapClick(LatLng latLng) {

		activity.baiduMap.hideInfoWindow();
		
	}

}
