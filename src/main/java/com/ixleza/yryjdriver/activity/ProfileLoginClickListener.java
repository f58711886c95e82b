/*
 * Opens the login screen with "from" set to "MemberUserActivity", the same marker the account-open
 * callback sends.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.view.View;

class ProfileLoginClickListener implements View.OnClickListener {

    ProfileLoginClickListener(ProfileActivity activity) {
	this.profileActivity = activity;
    }

    @Override
    public void onClick(View v) {
	Intent intent = new Intent(ProfileActivity.instance, LoginActivity.class);
	intent.putExtra("from", "MemberUserActivity");
	this.profileActivity.startActivity(intent);
    }

    final ProfileActivity profileActivity;

}
