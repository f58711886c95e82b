/*
 * Moves the static ViewPager of SelectCarActivity to the page index fixed when this tab listener
 * was built.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;
import android.view.View.OnClickListener;

class CarTabClickListener implements OnClickListener {
	private final int position;
	final SelectCarActivity activity;

	CarTabClickListener(SelectCarActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	public void onClick(View v) {
		SelectCarActivity.viewPager.setCurrentItem(position);
	}
}
