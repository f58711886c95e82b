/*
 * Animates the map centre to the location captured when this listener was made;
 * MapLocationListener creates a fresh one per fix, so the stored BDLocation is the fix that was
 * current at binding time.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;

/**
 * 定位到手机所在位置的屏幕状态改变
 *
 */
class MoveToLocationListener implements View.OnClickListener {

	final MapLocationListener owner;
	private final BDLocation location;
	
	MoveToLocationListener(MapLocationListener owner, BDLocation location){
		
		this.owner = owner;		
		this.location = location;
	}
	
	@Override
	public void onClick(View v) {

		MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(
                new LatLng(location.getLatitude(), location.getLongitude()));
        owner.activity.baiduMap.animateMapStatus(msu);
		
	}

}
