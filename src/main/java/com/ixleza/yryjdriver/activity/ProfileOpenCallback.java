/*
 * Completion callback that opens ProfileActivity from the HomeActivity reached through the
 * HomeProfileClickListener that created it. That listener hands it to
 * AnimationHelper.playEntrance.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;

import com.ixleza.yryjdriver.callback.Callback;

class ProfileOpenCallback implements Callback {

	final HomeProfileClickListener listener;

	ProfileOpenCallback(HomeProfileClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onComplete() {
		Intent intent = new Intent(listener.activity, ProfileActivity.class);
		listener.activity.startActivity(intent);
	}
}
