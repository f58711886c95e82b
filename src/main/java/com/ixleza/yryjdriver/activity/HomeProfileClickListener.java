/*
 * Plays the entrance animation on the tapped view and passes a ProfileOpenCallback, which opens
 * ProfileActivity when its onComplete runs.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

import com.ixleza.yryjdriver.animation.AnimationHelper;

class HomeProfileClickListener implements View.OnClickListener {

	final HomeActivity activity;

	HomeProfileClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AnimationHelper.getInstance().playEntrance(v, new ProfileOpenCallback(this));
	}
}
