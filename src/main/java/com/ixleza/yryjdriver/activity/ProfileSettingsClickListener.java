/*
 * On a click, plays the entrance animation on the view and passes ProfileSettingsConfirmCallback
 * to run on completion.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

import com.ixleza.yryjdriver.animation.AnimationHelper;

class ProfileSettingsClickListener implements View.OnClickListener {
    
    ProfileSettingsClickListener(ProfileActivity activity) {
	this.profileActivity = activity;
    }
    
    @Override
    public void onClick(View v) {
	AnimationHelper.getInstance().playEntrance(v,
		new ProfileSettingsConfirmCallback(this));
    }
    
    final ProfileActivity profileActivity;
    
}
