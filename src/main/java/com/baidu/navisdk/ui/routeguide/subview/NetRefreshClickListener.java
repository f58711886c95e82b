/*
 * Forwards a tap on the net refresh button to the owning RouteGuideControlView, where
 * onDataRefresh does the actual work.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.view.View;

/**
 * 联网刷新按钮监听类
 */
class NetRefreshClickListener implements View.OnClickListener {

	final RouteGuideControlView controlView;

	NetRefreshClickListener(RouteGuideControlView controlView) {
		this.controlView = controlView;
	}

	@Override
	public void onClick(View v) {
		controlView.onDataRefresh();
	}
}
