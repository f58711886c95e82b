/*
 * Forwards a tap on the simulated guidance speed button to cycleGuidanceSpeed on the control view.
 * The listener holds no speed state itself.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.view.View;

/**
 * 模拟导航速度切换按钮监听类
 */
class SpeedClickListener implements View.OnClickListener {

	final RouteGuideControlView controlView;

	SpeedClickListener(RouteGuideControlView controlView, Context context) {
		this.controlView = controlView;
	}

	@Override
	public void onClick(View v) {
		controlView.cycleGuidanceSpeed();
	}
}
