/*
 * Closes the reviews screen when its back control is clicked, by finishing ReviewsActivity.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ReviewsBackClickListener implements OnClickListener {
	final ReviewsActivity activity;

	ReviewsBackClickListener(ReviewsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
