/*
 * Click handler on DriverActivity that opens DriverNikenameActivity, passing the activity's
 * current user object as a serializable "userInfo" extra so the nickname screen can read and
 * update it.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class DriverActivityNicknameClickListener implements View.OnClickListener {
    final DriverActivity activity;

    DriverActivityNicknameClickListener(DriverActivity driverActivity) {
        this.activity = driverActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, DriverNikenameActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("userInfo", this.activity.user);
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
    }
}
