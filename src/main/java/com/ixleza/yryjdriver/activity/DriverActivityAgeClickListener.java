/*
 * Click handler on DriverActivity that opens DriverAgeActivity, passing the activity's current
 * user object as a serializable "userInfo" extra so the age screen can read and update it.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class DriverActivityAgeClickListener implements View.OnClickListener {
    final DriverActivity activity;

    DriverActivityAgeClickListener(DriverActivity driverActivity) {
        this.activity = driverActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, DriverAgeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("userInfo", this.activity.user);
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
    }
}
