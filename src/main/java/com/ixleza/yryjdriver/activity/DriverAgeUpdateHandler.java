/*
 * Handles the reply to a birth-date save. On HTTP 200 it parses the body as a JsonHeader; a result
 * of 0 copies the saved birth time onto the user and brings DriverActivity back with that user,
 * and any other result shows the server's errmsg in a dialog.
 */
package com.ixleza.yryjdriver.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.Toast;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.http.ToastHandler;

import org.apache.http.HttpStatus;

class DriverAgeUpdateHandler extends ToastHandler {
    final DriverAgeActivity activity;

    DriverAgeUpdateHandler(DriverAgeActivity driverAgeActivity, Context context) {
        super(context);
        this.activity = driverAgeActivity;
    }

    @Override
    public void handleMessage(Message message) {
        // The base handler sees every message first, whatever its status.
        super.handleMessage(message);
        if (message.what == HttpStatus.SC_OK) {
            try {
                JsonHeader jsonHeader = this.activity.mapper.readValue(message.obj.toString(), new DriverAgeUpdateTypeReference(this));
                if (jsonHeader.getResult() == 0) {
                    Toast.makeText(this.activity, "修改生日成功", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(this.activity, DriverActivity.class);
                    // The save listener set birthTime before posting, so it holds the value the
                    // server has just accepted.
                    this.activity.user.setBirth(this.activity.birthTime);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("userInfo", this.activity.user);
                    intent.putExtras(bundle);
                    // CLEAR_TOP finishes the screens above an existing DriverActivity rather than
                    // stacking a second profile screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.activity.startActivity(intent);
                } else {
                    new AlertDialog.Builder(this.activity).setTitle("提示").setMessage(jsonHeader.getErrmsg()).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
