package com.ixleza.yryjdriver.activity;

import android.view.View;

class HomeTabSecondClickListener implements View.OnClickListener {

	final HomeActivity activity;

	HomeTabSecondClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Shows the second page, index 1.
		activity.viewPager.setCurrentItem(1);
	}
}
