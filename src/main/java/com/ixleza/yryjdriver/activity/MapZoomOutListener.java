/*
 * Zooms the map out by one step, with an animated status change, each time the zoom-out button is
 * clicked.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;

/**
 * 地图缩小按钮监听类
 *
 */
class MapZoomOutListener implements View.OnClickListener {
	
	final MapActivity activity;

	MapZoomOutListener(MapActivity activity){
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {

		MapStatusUpdate msu = MapStatusUpdateFactory.zoomOut();
		activity.baiduMap.animateMapStatus(msu);
		
	}

}
