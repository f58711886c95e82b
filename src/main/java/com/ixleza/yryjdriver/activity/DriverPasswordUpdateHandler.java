/*
 * Handles the reply to a password change. On HTTP 200 it parses the body as a JsonHeader; a result
 * of 0 shows a success dialog and schedules the switch to login, and other results show the
 * server's errmsg in a dialog.
 */
package com.ixleza.yryjdriver.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.http.ToastHandler;

import org.apache.http.HttpStatus;

class DriverPasswordUpdateHandler extends ToastHandler {
    final DriverPasswordActivity activity;

    DriverPasswordUpdateHandler(DriverPasswordActivity driverPasswordActivity, Context context) {
        super(context);
        this.activity = driverPasswordActivity;
    }

    @Override
    public void handleMessage(Message message) {
        // The base handler sees every message first, whatever its status.
        super.handleMessage(message);
        if (message.what == HttpStatus.SC_OK) {
            try {
                JsonHeader jsonHeader = this.activity.objectMapper.readValue(message.obj.toString(), new DriverPasswordUpdateTypeReference(this));
                if (jsonHeader.getResult() == 0) {
                    new AlertDialog.Builder(this.activity).setTitle("提示").setMessage("修改密码成功\n稍后跳转到登录").show();
                    // new Handler() binds to the looper of the thread running handleMessage, and
                    // the switch to login runs 2000 ms later, leaving the dialog on screen until
                    // then.
                    new Handler().postDelayed(new DriverPasswordDelayedLoginRunnable(this), 2000L);
                } else {
                    new AlertDialog.Builder(this.activity).setTitle("提示").setMessage(jsonHeader.getErrmsg()).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
