/*
 * Closes the service review screen when its back control is clicked, by finishing
 * ServiceReviewActivity.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ServiceReviewBackListener implements OnClickListener {
	final ServiceReviewActivity activity;

	ServiceReviewBackListener(ServiceReviewActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
