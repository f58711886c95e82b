/*
 * Opens the account screen with the displayed balance, the history JSON and the user's nickname as
 * extras.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.view.View;

class ProfileAccountClickListener implements View.OnClickListener {

    ProfileAccountClickListener(ProfileActivity activity) {
	this.profileActivity = activity;
    }

    @Override
    public void onClick(View v) {
	// Balance goes as the text on screen. userInfo is null until the info reply arrives.
	Intent intent = new Intent(ProfileActivity.instance, AccountActivity.class);
	// The balance is the formatted text, e.g. "￥12.50" after the wallet reply, not a number.
	intent.putExtra("balance", this.profileActivity.prepayText.getText().toString());
	intent.putExtra("history", this.profileActivity.historyJson);
	intent.putExtra("userName", this.profileActivity.userInfo == null ? null : this.profileActivity.userInfo.getNickname());
	this.profileActivity.startActivity(intent);
    }

    final ProfileActivity profileActivity;

}
