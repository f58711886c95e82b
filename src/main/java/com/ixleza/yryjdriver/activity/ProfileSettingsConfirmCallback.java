/*
 * Opens the settings screen from the profile screen. It runs when AnimationHelper reports that the
 * settings button's entrance animation is complete.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;

import com.ixleza.yryjdriver.callback.Callback;

class ProfileSettingsConfirmCallback implements Callback {
    
    ProfileSettingsConfirmCallback(ProfileSettingsClickListener listener) {
	this.settingsClickListener = listener;
    }
    
    @Override
    public void onComplete() {
	Intent intent = new Intent(ProfileActivity.instance,
		SettingActivity.class);
	this.settingsClickListener.profileActivity.startActivity(intent);
    }
    
    final ProfileSettingsClickListener settingsClickListener;
}
