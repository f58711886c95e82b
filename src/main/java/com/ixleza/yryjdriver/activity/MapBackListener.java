/*
 * Closes the map screen when its back control is clicked, by finishing the activity.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

/**
 * 地图返回事件监听类
 *
 */
class MapBackListener implements View.OnClickListener {

	final MapActivity activity;
	MapBackListener(MapActivity activity){
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		activity.finish();
		
	}

}
