package com.ixleza.yryjdriver.activity;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

import com.ixleza.yryjdriver.adapter.ReviewAdapter;

/**
 * Shows only bad reviews. Its tab is badTabLayout and its count label is badCountText.
 */
class BadReviewsTabListener implements OnClickListener {
	final ReviewsHandler handler;

	BadReviewsTabListener(ReviewsHandler reviewsHandler) {
		this.handler = reviewsHandler;
	}

	public void onClick(View v) {
		// Sets the same eight colours as the other tabs, with badTabLayout as the grey one.
		handler.activity.allReviewsText.setBackgroundColor(Color.WHITE);
		handler.activity.goodTabLayout.setBackgroundColor(Color.WHITE);
		handler.activity.normalTabLayout.setBackgroundColor(Color.WHITE);
		handler.activity.badTabLayout.setBackgroundColor(0xff666666);
		handler.activity.allReviewsText.setTextColor(0xff666666);
		handler.activity.goodCountText.setTextColor(0xff666666);
		handler.activity.normalCountText.setTextColor(0xff666666);
		handler.activity.badCountText.setTextColor(Color.WHITE);

		handler.activity.reviewList.removeAllViews();
		// Passes the list from getBad() itself, not a copy, so the adapter and reviews share it.
		handler.activity.reviewAdapter = new ReviewAdapter(handler.activity, handler.activity.reviews.getBad());
		handler.activity.reviewList.setAdapter(handler.activity.reviewAdapter);
	}
}
