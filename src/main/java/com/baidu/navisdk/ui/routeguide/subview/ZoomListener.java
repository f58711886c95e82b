/*
 * Turns the zoom panel's in and out callbacks into a one-level step up or down, applied to the map
 * status read from the MapController singleton.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import com.baidu.navisdk.ui.routeguide.control.MapController;
import com.baidu.nplatform.comapi.basestruct.MapStatus;

/**
 * 导航地图缩放监听类
 */
class ZoomListener implements ZoomPanel.OnZoomListener {

	final RouteGuideControlView controlView;

	ZoomListener(RouteGuideControlView controlView) {
		this.controlView = controlView;
	}

	@Override
	public void onZoomIn() {
		zoom(1);
	}

	@Override
	public void onZoomOut() {
		zoom(-1);
	}

	private void zoom(int step) {
		MapStatus mapStatus = MapController.getInstance().getMapStatus();
		// As in resetMapToCurrentPosition, with no map status the map is left as it is.
		if (mapStatus != null) {
			// The status object is changed in place and handed back; for example level 15 becomes
			// 16 on zoom in and is then applied through setMapStatus with 300 as its second
			// argument.
			mapStatus._Level += step;
			MapController.getInstance().setMapStatus(mapStatus, 300);
		}
	}
}
