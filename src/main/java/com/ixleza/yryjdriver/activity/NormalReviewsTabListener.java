package com.ixleza.yryjdriver.activity;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

import com.ixleza.yryjdriver.adapter.ReviewAdapter;

/**
 * Shows only normal reviews. Its tab is normalTabLayout and its count label is normalCountText.
 */
class NormalReviewsTabListener implements OnClickListener {
	final ReviewsHandler handler;

	NormalReviewsTabListener(ReviewsHandler reviewsHandler) {
		this.handler = reviewsHandler;
	}

	public void onClick(View v) {
		// Sets the same eight colours as the other tabs, with normalTabLayout as the grey one.
		handler.activity.allReviewsText.setBackgroundColor(Color.WHITE);
		handler.activity.goodTabLayout.setBackgroundColor(Color.WHITE);
		handler.activity.normalTabLayout.setBackgroundColor(0xff666666);
		handler.activity.badTabLayout.setBackgroundColor(Color.WHITE);
		handler.activity.allReviewsText.setTextColor(0xff666666);
		handler.activity.goodCountText.setTextColor(0xff666666);
		handler.activity.normalCountText.setTextColor(Color.WHITE);
		handler.activity.badCountText.setTextColor(0xff666666);

		handler.activity.reviewList.removeAllViews();
		// Passes the list from getNormal() itself, not a copy, so the adapter and reviews share
		// it.
		handler.activity.reviewAdapter = new ReviewAdapter(handler.activity, handler.activity.reviews.getNormal());
		handler.activity.reviewList.setAdapter(handler.activity.reviewAdapter);
	}
}
