/*
 * Slides the home screen's welcomeLine indicator under the selected page of a three-page
 * ViewPager. activity.slideOffset holds the indicator's current x, so each animation starts where
 * the previous one ended. Positions outside 0 to 2 leave the indicator as it is, and scroll
 * callbacks are ignored.
 */
package com.ixleza.yryjdriver.activity;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class HomePageChangeListener implements ViewPager.OnPageChangeListener {

	final HomeActivity activity;

	HomePageChangeListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		switch (position) {
		case 0: {
			// Moving from page 0 to page 2 animates from firstIndicatorOffset to
			// thirdIndicatorOffset over 300 ms, and then slideOffset records thirdIndicatorOffset
			// as the new start point.
			Animation animation = new TranslateAnimation(activity.slideOffset, (float) activity.firstIndicatorOffset, 0, 0);
			activity.slideOffset = (float) activity.firstIndicatorOffset;
			// Fill-after keeps the line drawn at its end position. Without it, the line would snap
			// back while slideOffset still pointed at the target.
			animation.setFillAfter(true);
			animation.setDuration(300);
			activity.welcomeLine.startAnimation(animation);
			break;
		}
		case 1: {
			Animation animation = new TranslateAnimation(activity.slideOffset, (float) activity.secondIndicatorOffset, 0, 0);
			activity.slideOffset = (float) activity.secondIndicatorOffset;
			animation.setFillAfter(true);
			animation.setDuration(300);
			activity.welcomeLine.startAnimation(animation);
			break;
		}
		case 2: {
			Animation animation = new TranslateAnimation(activity.slideOffset, (float) activity.thirdIndicatorOffset, 0, 0);
			activity.slideOffset = (float) activity.thirdIndicatorOffset;
			animation.setFillAfter(true);
			animation.setDuration(300);
			activity.welcomeLine.startAnimation(animation);
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
