/*
 * On a click, plays the entrance animation on the view and passes
 * ProfileAccountOpenConfirmCallback to run on completion.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

import com.ixleza.yryjdriver.animation.AnimationHelper;

class ProfileAccountOpenClickListener implements View.OnClickListener {
    
    ProfileAccountOpenClickListener(ProfileActivity activity) {
	this.profileActivity = activity;
    }
    
    @Override
    public void onClick(View v) {
	AnimationHelper.getInstance().playEntrance(v,
		new ProfileAccountOpenConfirmCallback(this));
    }
    
    final ProfileActivity profileActivity;
}
