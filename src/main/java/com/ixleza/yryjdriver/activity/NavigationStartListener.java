/*
 * Callback for a navigation launch. When the Baidu SDK hands over its navigator bundle, it opens
 * NavigationActivity from the route screen with that bundle's extras. The downloader case does
 * nothing.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.navisdk.BaiduNaviManager.OnStartNavigationListener;

class NavigationStartListener implements OnStartNavigationListener {
	final NavigateClickListener listener;

	NavigationStartListener(NavigateClickListener navigateClickListener) {
		this.listener = navigateClickListener;
	}

	@Override
	public void onJumpToDownloader() {

	}

	@Override
	public void onJumpToNavigator(Bundle bundle) {
		Intent intent = new Intent(listener.activity, NavigationActivity.class);
		intent.putExtras(bundle);
		listener.activity.startActivity(intent);

	}
}
