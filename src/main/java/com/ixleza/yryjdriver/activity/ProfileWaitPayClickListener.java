/*
 * Opens the order list with the boolean extra "waitPay" set to true. It starts the activity
 * through the static profile instance.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.view.View;

class ProfileWaitPayClickListener implements View.OnClickListener {

    ProfileWaitPayClickListener(ProfileActivity activity) {

	this.profileActivity = activity;
    }

    @Override
    public void onClick(View v) {
	Intent intent = new Intent(ProfileActivity.instance, OrderActivity.class);
	intent.putExtra("waitPay", true);
	ProfileActivity.instance.startActivity(intent);
    }

    final ProfileActivity profileActivity;

}
