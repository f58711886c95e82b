/*
 * Handles a reply on the phone screen. On HTTP 200 it reads the "data" string of the JSON body
 * into the activity's phoneText; a body that lacks that key, or is not JSON, throws and leaves
 * phoneText unchanged.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Context;
import android.os.Message;

import com.ixleza.yryjdriver.http.ToastHandler;

import org.apache.http.HttpStatus;
import org.json.JSONObject;

class DriverPhoneCodeHandler extends ToastHandler {
    final DriverPhoneActivity activity;

    DriverPhoneCodeHandler(DriverPhoneActivity driverPhoneActivity, Context context) {
        super(context);
        this.activity = driverPhoneActivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == HttpStatus.SC_OK) {
            try {
                this.activity.phoneText = new JSONObject((String) message.obj).getString("data");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
