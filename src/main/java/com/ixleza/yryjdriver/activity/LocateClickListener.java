package com.ixleza.yryjdriver.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;

/**
 * Centres the map on the fix captured when this listener was made, not on any later fix.
 */
class LocateClickListener implements OnClickListener {
	final MyLocationListener listener;
	private final BDLocation bdLocation;

	LocateClickListener(MyLocationListener myLocationListener, BDLocation bdLocation) {
		this.listener = myLocationListener;
		this.bdLocation = bdLocation;
	}

	public void onClick(View v) {
		LatLng cenpt = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
		// Only the map centre moves; the zoom level is kept.
		MapStatusUpdate u1 = MapStatusUpdateFactory.newLatLng(cenpt);
		listener.activity.baiduMap.animateMapStatus(u1);
	}
}
