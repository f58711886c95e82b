/*
 * Closes the route screen when its back control is clicked, by finishing RouteActivity.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;
import android.view.View.OnClickListener;

class RouteBackClickListener implements OnClickListener {
	final RouteActivity activity;

	 RouteBackClickListener(RouteActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
