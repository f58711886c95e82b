/*
 * Dismisses the net refresh newbie guide on a tap. It writes false under
 * sp_net_refresh_newbie_guide through the given PreferenceHelper, then hides netRefreshLayout on
 * the shared control view.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.view.View;

import com.baidu.navisdk.util.common.PreferenceHelper;

/**
 * 联网刷新新手引导点击监听类
 */
class NetRefreshGuideClickListener implements View.OnClickListener {

	final RouteGuideControlView controlView;
	private final PreferenceHelper preferenceHelper;

	NetRefreshGuideClickListener(RouteGuideControlView controlView, PreferenceHelper preferenceHelper) {
		this.controlView = controlView;
		this.preferenceHelper = preferenceHelper;
	}

	@Override
	public void onClick(View v) {
		// The guide is shown until it is tapped once.
		preferenceHelper.putBoolean("sp_net_refresh_newbie_guide", false);
		// INVISIBLE keeps the layout's space reserved, so the views around it do not shift when
		// the guide goes away.
		controlView.netRefreshLayout.setVisibility(View.INVISIBLE);
	}
}
