/*
 * On a click, starts AddCarDialog as an activity through an intent from the profile screen, with
 * no extras.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.view.View;

import com.ixleza.yryjdriver.view.AddCarDialog;

class ProfileAddCarClickListener implements View.OnClickListener {

    ProfileAddCarClickListener(ProfileActivity activity) {
	this.profileActivity = activity;
    }

    @Override
    public void onClick(View v) {
	Intent intent = new Intent(ProfileActivity.instance, AddCarDialog.class);
	this.profileActivity.startActivity(intent);
    }

    final ProfileActivity profileActivity;

}
