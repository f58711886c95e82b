/*
 * Forwards a click to the route screen's navigationButton, so this control runs whatever that
 * button's click does.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;
import android.view.View.OnClickListener;

class RouteNaviClickListener implements OnClickListener {
	final RouteActivity activity;

	RouteNaviClickListener(RouteActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.navigationButton.performClick();
	}
}
