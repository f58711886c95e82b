/*
 * Opens the CarInfoHelpDialog screen from the car license screen: each click builds an explicit
 * Intent for it and starts it from the held CarLicenseActivity, on top of that screen.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.view.View;

import com.ixleza.yryjdriver.view.CarInfoHelpDialog;

class CarLicenseHelpClickListener implements View.OnClickListener {

	final CarLicenseActivity activity;

	CarLicenseHelpClickListener(CarLicenseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, CarInfoHelpDialog.class);
		activity.startActivity(intent);
	}

}
