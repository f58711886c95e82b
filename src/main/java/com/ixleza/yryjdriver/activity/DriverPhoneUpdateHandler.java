/*
 * Handles the reply to a phone change. On HTTP 200 it parses the body as a JsonHeader with the
 * shared mapper; a result of 0 stores the edited number on userInfo and brings DriverActivity back
 * with it, and other results show errmsg and unlock the inputs.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.Toast;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpStatus;

class DriverPhoneUpdateHandler extends ToastHandler {
    final DriverPhoneActivity activity;

    DriverPhoneUpdateHandler(DriverPhoneActivity driverPhoneActivity, Context context) {
        super(context);
        this.activity = driverPhoneActivity;
    }

    @Override
    public void handleMessage(Message message) {
        // The base handler sees every message first, whatever its status.
        super.handleMessage(message);
        if (message.what == HttpStatus.SC_OK) {
            try {
                JsonHeader jsonHeader = JsonMapper.getMapper().readValue(message.obj.toString(), new DriverPhoneUpdateTypeReference(this));
                if (jsonHeader.getResult() == 0) {
                    Toast.makeText(this.activity, "修改电话成功", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(this.activity, DriverActivity.class);
                    // The phone field of userInfo is a list; it is replaced by a one-item list, so
                    // any other stored numbers are dropped.
                    List<String> phones = new ArrayList<>();
                    phones.add(this.activity.phoneEdit.getText().toString());
                    this.activity.userInfo.setPhone(phones);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("userInfo", this.activity.userInfo);
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // CLEAR_TOP finishes the screens above an existing DriverActivity rather than
                    // stacking a second profile screen.
                    this.activity.startActivity(intent);
                } else {
                    Toast.makeText(this.activity, jsonHeader.getErrmsg(), Toast.LENGTH_LONG).show();
                    // The verify listener disabled both fields before sending; re-enabling them
                    // lets the user correct the entry and retry.
                    this.activity.phoneEdit.setEnabled(true);
                    this.activity.codeEdit.setEnabled(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
