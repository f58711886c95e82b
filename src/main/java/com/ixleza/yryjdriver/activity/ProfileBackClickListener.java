/*
 * Finishes the profile screen on a click, returning to the screen that started it.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

class ProfileBackClickListener implements View.OnClickListener {

    ProfileBackClickListener(ProfileActivity activity) {

	this.profileActivity = activity;
    }

    @Override
    public void onClick(View v) {
	this.profileActivity.finish();
    }

    final ProfileActivity profileActivity;
}
