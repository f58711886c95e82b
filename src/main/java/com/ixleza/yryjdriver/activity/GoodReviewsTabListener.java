package com.ixleza.yryjdriver.activity;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

import com.ixleza.yryjdriver.adapter.ReviewAdapter;

/**
 * Shows only good reviews. Its tab is goodTabLayout and its count label is goodCountText.
 */
class GoodReviewsTabListener implements OnClickListener {
	final ReviewsHandler handler;

	GoodReviewsTabListener(ReviewsHandler reviewsHandler) {
		this.handler = reviewsHandler;
	}

	public void onClick(View v) {
		// Sets the same eight colours as the other tabs, with goodTabLayout as the grey one.
		handler.activity.allReviewsText.setBackgroundColor(Color.WHITE);
		handler.activity.goodTabLayout.setBackgroundColor(0xff666666);
		handler.activity.normalTabLayout.setBackgroundColor(Color.WHITE);
		handler.activity.badTabLayout.setBackgroundColor(Color.WHITE);
		handler.activity.allReviewsText.setTextColor(0xff666666);
		handler.activity.goodCountText.setTextColor(Color.WHITE);
		handler.activity.normalCountText.setTextColor(0xff666666);
		handler.activity.badCountText.setTextColor(0xff666666);

		handler.activity.reviewList.removeAllViews();
		// Passes the list from getGood() itself, not a copy, so the adapter and reviews share it.
		handler.activity.reviewAdapter = new ReviewAdapter(handler.activity, handler.activity.reviews.getGood());
		handler.activity.reviewList.setAdapter(handler.activity.reviewAdapter);

	}
}
