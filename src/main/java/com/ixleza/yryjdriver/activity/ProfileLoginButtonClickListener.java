/*
 * Used for the profile screen's login button. It holds only the activity and delegates entirely to
 * profileView, so whatever profileView's click does happens here too.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

class ProfileLoginButtonClickListener implements View.OnClickListener {

    ProfileLoginButtonClickListener(ProfileActivity activity) {

	this.profileActivity = activity;
    }

    @Override
    public void onClick(View v) {
	// Forwards the tap so this view runs the same handler as profileView.
	this.profileActivity.profileView.performClick();
    }

    final ProfileActivity profileActivity;

}
