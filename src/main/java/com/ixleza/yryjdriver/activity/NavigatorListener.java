/*
 * Reacts to navigation page events: it dismisses the wait dialog once guidance starts and finishes
 * the navigation activity on page jumps of type 1 or 2, ignoring sensor, GPS, location, NMEA and
 * view-mode notices.
 */
package com.ixleza.yryjdriver.activity;

import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.model.datastruct.LocData;
import com.baidu.navisdk.model.datastruct.SensorData;
import com.baidu.navisdk.ui.routeguide.IBNavigatorListener;

/**
 * 导航页面监听器
 *
 */
class NavigatorListener implements IBNavigatorListener {

	final NavigationActivity activity;
	
	NavigatorListener(NavigationActivity activity){
	
		this.activity = activity;
	}
	
	@Override
	public void notifyViewModeChanged(int mode) {
		
	}

	@Override
	public void notifySensorData(SensorData data) {

	}

	@Override
	public void notifyNmeaData(String data) {

	}

	@Override
	public void notifyLoacteData(LocData data) {

	}

	@Override
	public void notifyGPSStatusData(int status) {

	}
	
	@Override
	public void notifyStartNav() {

		// 关闭等待对话框
		BaiduNaviManager.getInstance().dismissWaitProgressDialog();

	}

	@Override
	public void onPageJump(int jumpTiming, Object arg) {

		// 页面跳转类型为 1 或 2 时关闭导航页面
		if (1 == jumpTiming) {

			activity.finish();
		} else if (2 == jumpTiming) {

			activity.finish();
		}

	}

	@Override
	public void onYawingRequestStart() {

	}

	@Override
	public void onYawingRequestSuccess() {

	}

}
