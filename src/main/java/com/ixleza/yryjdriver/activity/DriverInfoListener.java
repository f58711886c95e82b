/*
 * On click, opens DriverActivity and passes the profile screen's userInfo as the serializable
 * extra "userInfo", starting it from the held ProfileActivity.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class DriverInfoListener implements View.OnClickListener {
    private final ProfileActivity activity;

    DriverInfoListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(ProfileActivity.instance, DriverActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("userInfo", activity.userInfo);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
