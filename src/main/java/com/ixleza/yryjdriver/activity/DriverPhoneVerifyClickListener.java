/*
 * Verify handler on the phone screen: it locks the phone and code fields, then posts the quoted
 * code to /auth/{phone}/verification, with the reply going to verifyCallback.
 */
package com.ixleza.yryjdriver.activity;

import android.net.Uri;
import android.view.View;

import com.ixleza.yryjdriver.http.HttpHelper;

import org.json.JSONObject;

class DriverPhoneVerifyClickListener implements View.OnClickListener {
    final DriverPhoneActivity activity;

    DriverPhoneVerifyClickListener(DriverPhoneActivity driverPhoneActivity) {
        this.activity = driverPhoneActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.codeEdit.setEnabled(false);
        this.activity.phoneEdit.setEnabled(false);
        // Uri.encode percent-escapes the phone, so a leading + becomes %2B and a / cannot split
        // the path.
        HttpHelper.post(this.activity, "/auth/" + Uri.encode(this.activity.phoneEdit.getText().toString()) + "/verification", "{\"code\":" + JSONObject.quote(this.activity.codeEdit.getText().toString()) + "}", this.activity.verifyCallback);
    }
}
