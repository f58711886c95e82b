/*
 * Switches the home screen's ViewPager to the break-rule page when its tab is clicked. The index
 * is fixed, so it must match the pager's page order.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

class HomeBreakRuleTabListener implements View.OnClickListener {

	final HomeActivity activity;

	HomeBreakRuleTabListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Shows the second page, index 1.
		activity.viewPager.setCurrentItem(1);
	}
}
