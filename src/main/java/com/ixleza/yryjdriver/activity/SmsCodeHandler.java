/*
 * Receives the code-request response for Register1Activity and, on HTTP 200, stores the JSON
 * body's data string as the activity's phoneNumber.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Context;
import android.os.Message;

import com.ixleza.yryjdriver.http.ToastHandler;

import org.apache.http.HttpStatus;
import org.json.JSONObject;

/**
 * 申请验证码回调
 */
class SmsCodeHandler extends ToastHandler {
    final Register1Activity activity;

    SmsCodeHandler(Register1Activity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == HttpStatus.SC_OK) {
            try {
                // A non-String obj, a body that isn't JSON or a missing data key all land in the
                // catch, leaving phoneNumber unchanged.
                JSONObject json = new JSONObject((String) msg.obj);
                activity.phoneNumber = json.getString("data");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
