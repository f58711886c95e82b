/*
 * Handles the reply to a gender change. On HTTP 200 it parses the body as a JsonHeader; a result
 * of 0 copies the activity's gender onto userInfo and brings DriverActivity back with it, and
 * other results show the server's errmsg as a toast.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.Toast;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.Messages;

import org.apache.http.HttpStatus;

class DriverGenderUpdateHandler extends ToastHandler {
    final DriverGenderActivity activity;

    DriverGenderUpdateHandler(DriverGenderActivity driverGenderActivity, Context context) {
        super(context);
        this.activity = driverGenderActivity;
    }

    @Override
    public void handleMessage(Message message) {
        // The base handler sees every message first, whatever its status.
        super.handleMessage(message);
        if (message.what == HttpStatus.SC_OK) {
            try {
                JsonHeader jsonHeader = this.activity.objectMapper.readValue(message.obj.toString(), new DriverGenderUpdateTypeReference(this));
                if (jsonHeader.getResult() == 0) {
                    Toast.makeText(this.activity, "修改性别成功", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(this.activity, DriverActivity.class);
                    // gender was set by the male or female click listener that sent this request.
                    this.activity.userInfo.setGender(this.activity.gender);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("userInfo", this.activity.userInfo);
                    intent.putExtras(bundle);
                    // CLEAR_TOP finishes the screens above an existing DriverActivity rather than
                    // stacking a second profile screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.activity.startActivity(intent);
                } else {
                    Messages.showToast(this.activity, jsonHeader.getErrmsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
