/*
 * Female option on the gender screen: it highlights the choice, posts gender "female" to the
 * driver profile endpoint with the stored id and token, and records the choice in the activity's
 * gender field for the reply handler.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.http.HttpHelper;

class DriverGenderFemaleClickListener implements View.OnClickListener {
    final DriverGenderActivity activity;

    DriverGenderFemaleClickListener(DriverGenderActivity driverGenderActivity) {
        this.activity = driverGenderActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.selectWoman();
        HttpHelper.post(this.activity, "/driver/" + MyApplication.getInstance().getUserAccess(this.activity).getId() + "/profile?token=" + MyApplication.getInstance().getUserAccess(this.activity).getToken(), "{\"gender\":\"female\"}", this.activity.requestCallback);
        this.activity.gender = "female";
    }
}
