/*
 * Shows a dialog with the customer service number. Its dial button hands off to
 * ProfileServiceCallDialogListener, and the cancel button only closes the dialog because its
 * listener is null.
 */
package com.ixleza.yryjdriver.activity;

import android.app.AlertDialog;
import android.view.View;

class ProfileServiceClickListener implements View.OnClickListener {

    ProfileServiceClickListener(ProfileActivity activity) {

	this.profileActivity = activity;
    }

    @Override
    public void onClick(View v) {
	new AlertDialog.Builder(this.profileActivity)
		.setTitle("我的客服")
		.setMessage("请拨打(4000123456)客服电话")
		.setPositiveButton("拨号",
			new ProfileServiceCallDialogListener(this))
		.setNegativeButton("取消", null).show();
    }

    final ProfileActivity profileActivity;

}
