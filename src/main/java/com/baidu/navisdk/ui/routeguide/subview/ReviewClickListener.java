/*
 * Picks the drawable for the view-switch button from the control view's selectedIndex and hands it
 * to setStateImage.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.view.View;

import com.ixleza.yryjdriver.R.drawable;

/**
 * 视角切换按钮监听类
 */
class ReviewClickListener implements View.OnClickListener {

	final RouteGuideControlView controlView;

	ReviewClickListener(RouteGuideControlView controlView, Context context) {
		this.controlView = controlView;
	}

	@Override
	public void onClick(View v) {
		// selectedIndex 1 = car-up 3D, 2 = north-up 2D, 3 = browsing. The button switches between the
		// two views; from browsing it goes back to the car in 3D.
		if (controlView.selectedIndex == 3) {
			controlView.resetMapToCurrentPosition();
		}
		// Index 2 or 3 passes service_reviews_star, and any other value passes
		// smartbox_evaluate_degree_l. selectedIndex is read after resetMapToCurrentPosition, so
		// any change made there affects the choice.
		controlView.setStateImage(controlView.selectedIndex == 2 || controlView.selectedIndex == 3
				? drawable.service_reviews_star : drawable.smartbox_evaluate_degree_l);
	}
}
