/*
 * Switches the home screen's ViewPager to the wash page when its tab is clicked. The fixed index
 * must match the pager's page order.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

class HomeWashTabListener implements View.OnClickListener {

	final HomeActivity activity;

	HomeWashTabListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Shows the first page, index 0.
		activity.viewPager.setCurrentItem(0);
	}
}
