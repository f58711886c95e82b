/*
 * Click handler on DriverActivity that opens DrivingFromActivity, passing the activity's current
 * user object as a serializable "userInfo" extra for that screen to read.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class DriverActivityFromClickListener implements View.OnClickListener {
    final DriverActivity activity;

    DriverActivityFromClickListener(DriverActivity driverActivity) {
        this.activity = driverActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, DrivingFromActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("userInfo", this.activity.user);
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
    }
}
