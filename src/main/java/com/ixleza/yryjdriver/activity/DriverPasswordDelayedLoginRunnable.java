/*
 * Runs after a successful password change: it clears the stored user access through the
 * application, opens LoginActivity, and finishes the password screen so that Back does not return
 * to it.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;

import com.ixleza.yryjdriver.MyApplication;

class DriverPasswordDelayedLoginRunnable implements Runnable {
    final DriverPasswordUpdateHandler handler;

    DriverPasswordDelayedLoginRunnable(DriverPasswordUpdateHandler driverPasswordUpdateHandler) {
        this.handler = driverPasswordUpdateHandler;
    }

    @Override
    public void run() {
        MyApplication.getInstance().clearUserAccess(this.handler.activity);
        Intent intent = new Intent(this.handler.activity, LoginActivity.class);
        this.handler.activity.startActivity(intent);
        this.handler.activity.finish();
    }
}
