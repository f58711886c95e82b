/*
 * Starts Baidu navigation from the current position held in AppState to the lat and lng extras of
 * the activity's intent. Either extra defaults to 0 when absent. NavigationStartListener handles
 * the start callback.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.navisdk.BaiduNaviManager;
import com.ixleza.yryjdriver.location.AppState;

class NavigateClickListener implements OnClickListener {
	final RouteActivity activity;

	NavigateClickListener(RouteActivity routeActivity) {
		this.activity = routeActivity;
	}

	public void onClick(View v) {
		int type = 2;
		BaiduNaviManager.getInstance().launchNavigator(activity, AppState.getInstance().getLatitude(),
				AppState.getInstance().getLongitude(), "起点", activity.intent.getDoubleExtra("lat", 0),
				activity.intent.getDoubleExtra("lng", 0), "目的地", type, true, 1,
				new NavigationStartListener(this));
	}
}
