package com.ixleza.yryjdriver.activity;

import com.baidu.navisdk.BNaviEngineManager.NaviEngineInitListener;
import com.ixleza.yryjdriver.util.Messages;

class NaviEngineInitCallback implements NaviEngineInitListener {
	final RouteActivity activity;

	NaviEngineInitCallback(RouteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void engineInitSuccess() {
		// naviEngineReady is set only here. The start and failure callbacks leave it unchanged.
		activity.naviEngineReady = true;
		// 驾车导航初始化成功之后的回调
		Messages.logInfo("初始化成功");
	}

	@Override
	public void engineInitStart() {
		// 驾车导航初始化开始的回调
	}

	@Override
	public void engineInitFail() {
		// 驾车导航初始化失败之后的回调
	}
}
