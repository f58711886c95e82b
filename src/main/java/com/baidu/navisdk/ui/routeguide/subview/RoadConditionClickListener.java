/*
 * Forwards a tap on the live road condition switch to the control view's toggleItsState. The
 * listener keeps no on/off state of its own.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.view.View;

/**
 * 实时路况开关按钮监听类
 */
class RoadConditionClickListener implements View.OnClickListener {

	final RouteGuideControlView controlView;

	RoadConditionClickListener(RouteGuideControlView controlView) {
		this.controlView = controlView;
	}

	@Override
	public void onClick(View v) {
		controlView.toggleItsState();
	}
}
