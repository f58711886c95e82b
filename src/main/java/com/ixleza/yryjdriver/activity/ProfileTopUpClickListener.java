/*
 * On a click, plays the entrance animation on the view and passes ProfileTopUpConfirmCallback to
 * run on completion.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

import com.ixleza.yryjdriver.animation.AnimationHelper;

class ProfileTopUpClickListener implements View.OnClickListener {
    
    ProfileTopUpClickListener(ProfileActivity activity) {
	this.profileActivity = activity;
    }
    
    @Override
    public void onClick(View v) {
	AnimationHelper.getInstance().playEntrance(v,
		new ProfileTopUpConfirmCallback(this));
    }
    
    final ProfileActivity profileActivity;
}
