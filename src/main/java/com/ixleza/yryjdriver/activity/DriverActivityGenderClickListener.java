/*
 * Click handler on DriverActivity that opens DriverGenderActivity, passing the activity's current
 * user object as a serializable "userInfo" extra so the gender screen can read and update it.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class DriverActivityGenderClickListener implements View.OnClickListener {
    final DriverActivity activity;

    DriverActivityGenderClickListener(DriverActivity driverActivity) {
        this.activity = driverActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, DriverGenderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("userInfo", this.activity.user);
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
    }
}
