/*
 * Hosts a guidance session of the navigation SDK. onCreate wires the navigator, voice and
 * route-plan listeners, then starts guidance with the launching intent's extras. The lifecycle
 * callbacks pass pause, resume, back and configuration events on to the navigator and the map
 * controller, and onDestroy tears the navigator down and drops the route-plan observer.
 */
package com.ixleza.yryjdriver.activity;

import android.content.res.Configuration;
import android.os.Bundle;

import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.ui.routeguide.BNavigator;
import com.baidu.navisdk.ui.widget.RoutePlanObserver;
import com.ixleza.yryjdriver.BaseActivity;
import com.ixleza.yryjdriver.R;

/**
 * 导航界面
 */
public class NavigationActivity extends BaseActivity {

	@Override
	public void onBackPressed() {
		BNavigator.getInstance().onBackPressed();
		super.onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		BNavigator.getInstance().onConfigurationChanged(newConfig);
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_navigation);

		// The listeners are set before startNav so they are in place when the session begins.
		BNavigator.getInstance().setListener(new NavigatorListener(this));
		BNavigator.getInstance().setTTSPlayerListener(new TtsPlayerListener(this));
		BNRoutePlaner.getInstance().setObserver(new RoutePlanObserver(this, new OfflineDownloadListener(this)));

		// The extras are the navigator's own Bundle; its guidance controls go over this layout.
		BNavigator.getInstance().startNav(this, getIntent().getExtras(), findViewById(android.R.id.content));
	}

	@Override
	protected void onDestroy() {
		BNavigator.destory();
		// Clearing the observer releases the RoutePlanObserver that was built with this activity.
		BNRoutePlaner.getInstance().setObserver(null);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		BNavigator.getInstance().pause();
		super.onPause();
		BNMapController.getInstance().onPause();
	}

	@Override
	protected void onResume() {
		BNavigator.getInstance().resume();
		super.onResume();
		BNMapController.getInstance().onResume();
	}
}
