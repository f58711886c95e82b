/*
 * Closes the About screen: each click on the view this listener is attached to finishes the
 * AboutActivity it was built with.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

class AboutBackClickListener implements View.OnClickListener {

	final AboutActivity activity;

	AboutBackClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}

}
