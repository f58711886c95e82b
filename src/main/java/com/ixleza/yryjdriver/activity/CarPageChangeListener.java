/*
 * Keeps the four step tabs of the car selection screen in line with the selected ViewPager page.
 * Tabs before the page are marked done and stay clickable. The current tab is highlighted and not
 * clickable. Later tabs are grey and not clickable, so a tab tap can only go back to an earlier
 * step.
 */
package com.ixleza.yryjdriver.activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.util.Messages;

class CarPageChangeListener implements ViewPager.OnPageChangeListener {
	final SelectCarActivity activity;

	CarPageChangeListener(SelectCarActivity activity) {
		this.activity = activity;
	}

	public void onPageScrollStateChanged(int state) {
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public void onPageSelected(int position) {
		Messages.logInfo("切换到第几个=" + position);
		// Expects tabViews to hold at least four entries.
		for (int i = 0; i < 4; i++) {
			TextView tab = activity.tabViews[i];
			if (i < position) {
				tab.setTextColor(Color.WHITE);
				tab.setBackgroundResource(R.drawable.careditor_nav_select);
				tab.setClickable(true);
			}
			if (i == position) {
				tab.setTextColor(Color.WHITE);
				tab.setBackgroundResource(R.drawable.careditor_nav_highligh);
				tab.setClickable(false);
			}
			if (i > position) {
				tab.setTextColor(0xff666666);
				tab.setBackgroundResource(R.drawable.careditor_nav);
				tab.setClickable(false);
			}
		}
	}
}
