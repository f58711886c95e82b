/*
 * Logs the user out from the profile screen. It resets the push alias and tags through
 * JPushInterface, clears the stored user access through MyApplication, and only then recreates the
 * activity.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.ixleza.yryjdriver.MyApplication;

import java.util.HashSet;
import java.util.Set;

class ProfileLogoutClickListener implements View.OnClickListener {
    private final ProfileActivity activity;

    ProfileLogoutClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty tag set and a null alias are passed before the user access is cleared.
        Set<String> tags = new HashSet<String>();
        JPushInterface.setAliasAndTags(activity.getApplicationContext(), null, tags);
        MyApplication.getInstance().clearUserAccess(activity);
        // Rebuilds the activity so the profile is drawn again after the access is cleared.
        activity.recreate();
    }
}
