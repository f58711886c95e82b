/*
 * Handles a click on the all-reviews tab by highlighting that tab, whitening the other three, and
 * listing every review. It reads views and reviews from the activity reached through its
 * ReviewsHandler, so activity.reviews must be set before a click.
 */
package com.ixleza.yryjdriver.activity;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

import com.ixleza.yryjdriver.adapter.ReviewAdapter;

import java.util.ArrayList;
import java.util.List;

class AllReviewsTabListener implements OnClickListener {
	final ReviewsHandler handler;

	AllReviewsTabListener(ReviewsHandler reviewsHandler) {
		this.handler = reviewsHandler;
	}

	public void onClick(View v) {
		handler.activity.allReviewsText.setBackgroundColor(0xff666666);
		handler.activity.goodTabLayout.setBackgroundColor(Color.WHITE);
		handler.activity.normalTabLayout.setBackgroundColor(Color.WHITE);
		handler.activity.badTabLayout.setBackgroundColor(Color.WHITE);
		handler.activity.allReviewsText.setTextColor(Color.WHITE);
		handler.activity.goodCountText.setTextColor(0xff666666);
		handler.activity.normalCountText.setTextColor(0xff666666);
		handler.activity.badCountText.setTextColor(0xff666666);

		// Good, then normal, then bad are appended in that order; for example 2 good, 1 normal and
		// 3 bad give six rows.
		List allList = new ArrayList();
		allList.addAll(handler.activity.reviews.getGood());
		allList.addAll(handler.activity.reviews.getNormal());
		allList.addAll(handler.activity.reviews.getBad());

		handler.activity.reviewList.removeAllViews();
		handler.activity.reviewAdapter = new ReviewAdapter(handler.activity, allList);
		handler.activity.reviewList.setAdapter(handler.activity.reviewAdapter);
	}
}
