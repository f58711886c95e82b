/*
 * Zooms the map in by one step, with an animated status change, each time the zoom-in button is
 * clicked.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;

/**
 * 地图放大按钮监听类
 *
 */
class MapZoomInListener implements View.OnClickListener {

	final MapActivity activity;
	
	MapZoomInListener(MapActivity activity){
	
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		MapStatusUpdate msu = MapStatusUpdateFactory.zoomIn();
		activity.baiduMap.animateMapStatus(msu);
		
	}

}
