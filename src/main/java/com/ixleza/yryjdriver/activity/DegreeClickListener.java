/*
 * Handles a tap on one star of the five-star service rating by recording the score on the activity
 * and redrawing the stars.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.ixleza.yryjdriver.R;

class DegreeClickListener implements OnClickListener {
	private final int position;
	final ServiceReviewActivity activity;

	DegreeClickListener(ServiceReviewActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	public void onClick(View v) {
		// starScore is twice the number of stars chosen; for example, position 3 gives 6.
		activity.starScore = position * 2;
		for (int i = 0; i < 5; i++) {
			// Indexes below position are lit; position 3 lights indexes 0, 1 and 2 and leaves 3
			// and 4 plain.
			if (i < position) {
				activity.starViews[i].setImageDrawable(activity.getResources().getDrawable(R.drawable.service_degree_select));
			} else {
				activity.starViews[i].setImageDrawable(activity.getResources().getDrawable(R.drawable.service_degree_normal));
			}
		}
	}
}
