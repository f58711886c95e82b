/*
 * Switches the home screen's ViewPager to the promotion page when its tab is clicked. The fixed
 * index must match the pager's page order.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

class HomePromotionTabListener implements View.OnClickListener {

	final HomeActivity activity;

	HomePromotionTabListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Shows the third page, index 2.
		activity.viewPager.setCurrentItem(2);
	}
}
