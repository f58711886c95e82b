/*
 * Closes the car selection screen when its back control is clicked, by finishing
 * SelectCarActivity.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;
import android.view.View.OnClickListener;

class SelectCarBackListener implements OnClickListener {
	final SelectCarActivity activity;

	SelectCarBackListener(SelectCarActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
