/*
 * Handles a tap on the overview button with one call, passing drawable.share_wechat to the control
 * view's setStateImage, so any state change happens there.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.view.View;

import com.ixleza.yryjdriver.R.drawable;

/**
 * 全览按钮监听类
 */
class OverviewClickListener implements View.OnClickListener {

	final RouteGuideControlView controlView;

	OverviewClickListener(RouteGuideControlView controlView) {
		this.controlView = controlView;
	}

	@Override
	public void onClick(View v) {
		// The overview leaves the car view for browsing the map; the review button brings it back.
		controlView.setStateImage(drawable.share_wechat);
	}
}
