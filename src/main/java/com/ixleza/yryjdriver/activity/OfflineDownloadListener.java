/*
 * Receives the route planner's request to jump to the offline data download; the callback body is
 * empty, so the request has no effect.
 */
package com.ixleza.yryjdriver.activity;

import com.baidu.navisdk.ui.widget.RoutePlanObserver;

/**
 * 离线数据下载跳转监听器
 *
 */
class OfflineDownloadListener implements RoutePlanObserver.IJumpToDownloadListener {
	
	final NavigationActivity activity;
	OfflineDownloadListener(NavigationActivity activity){
		
		this.activity = activity;
	}

	@Override
	public void onJumpToDownloadOfflineData() {

	}

}
