/*
 * Passes a tap on the pause/continue button to the control view's togglePause, together with the
 * Context captured at construction, so the toggling itself happens there.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.view.View;

/**
 * 暂停/继续导航按钮监听类
 */
class PauseClickListener implements View.OnClickListener {

	final RouteGuideControlView controlView;
	private final Context context;

	PauseClickListener(RouteGuideControlView controlView, Context context) {
		this.controlView = controlView;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		controlView.togglePause(context);
	}
}
