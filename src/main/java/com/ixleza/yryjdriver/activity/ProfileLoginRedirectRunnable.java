/*
 * Posted with a two-second delay when the user info reply carries an error. It starts the login
 * screen and finishes the profile screen, so Back does not return to it.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;

class ProfileLoginRedirectRunnable implements Runnable {
    
    ProfileLoginRedirectRunnable(ProfileUserInfoHandler handler) {
	this.handler = handler;
    }
    
    @Override
    public void run() {
	Intent intent = new Intent(ProfileActivity.instance, LoginActivity.class);
	this.handler.profileActivity.startActivity(intent);
	this.handler.profileActivity.finish();
    }
    
    final ProfileUserInfoHandler handler;
}
