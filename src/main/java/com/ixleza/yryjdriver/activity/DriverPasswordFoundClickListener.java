/*
 * Click handler on the password screen that opens FoundPwdDialog as an activity, leaving the
 * password screen beneath it on the back stack.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.view.View;

import com.ixleza.yryjdriver.view.FoundPwdDialog;

class DriverPasswordFoundClickListener implements View.OnClickListener {
    final DriverPasswordActivity activity;

    DriverPasswordFoundClickListener(DriverPasswordActivity driverPasswordActivity) {
        this.activity = driverPasswordActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, FoundPwdDialog.class);
        this.activity.startActivity(intent);
    }
}
