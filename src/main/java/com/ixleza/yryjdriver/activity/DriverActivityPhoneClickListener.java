/*
 * Click handler on DriverActivity that opens DriverPhoneActivity, passing the activity's current
 * user object as a serializable "userInfo" extra so the phone screen can read and update it.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class DriverActivityPhoneClickListener implements View.OnClickListener {
    final DriverActivity activity;

    DriverActivityPhoneClickListener(DriverActivity driverActivity) {
        this.activity = driverActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, DriverPhoneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("userInfo", this.activity.user);
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
    }
}
