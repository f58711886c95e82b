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

	/**
	 * Only the start-navigation and page-jump events act; all other callbacks are ignored.
	 */
	final NavigationActivity activity;
	
	NavigatorListener(NavigationActivity activity){
	
		this.activity = activity;
	}
	
	@Override
	public void notifyViewModeChanged(int arg0) {
		
	}

	@Override
	public void notifySensorData(SensorData arg0) {

	}

	@Override
	public void notifyNmeaData(String arg0) {

	}

	@Override
	public void notifyLoacteData(LocData arg0) {

	}

	@Override
	public void notifyGPSStatusData(int arg0) {

	}
	
	@Override
	public void notifyStartNav() {

		// 关闭等待对话框
		BaiduNaviManager.getInstance().dismissWaitProgressDialog();

	}

	@Override
	public void onPageJump(int jumpTiming, Object arg1) {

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
