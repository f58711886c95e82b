/*
 * Handles the reply to a nickname save. On HTTP 200 it parses the body as a JsonHeader; a result
 * of 0 copies the nickname onto userInfo and brings DriverActivity back with it, and other results
 * show the server's errmsg in a dialog.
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

class DriverNicknameUpdateHandler extends ToastHandler {
    final DriverNikenameActivity activity;

    DriverNicknameUpdateHandler(DriverNikenameActivity driverNikenameActivity, Context context) {
        super(context);
        this.activity = driverNikenameActivity;
    }

    @Override
    public void handleMessage(Message message) {
        // The base handler sees every message first, whatever its status.
        super.handleMessage(message);
        if (message.what == HttpStatus.SC_OK) {
            try {
                JsonHeader jsonHeader = this.activity.objectMapper.readValue(message.obj.toString(), new DriverNicknameUpdateTypeReference(this));
                if (jsonHeader.getResult() == 0) {
                    Toast.makeText(this.activity, "修改昵称成功", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(this.activity, DriverActivity.class);
                    // The nickname is read from the edit box as it is now, which is the text the
                    // save listener posted unless the box was edited since.
                    this.activity.userInfo.setNickname(this.activity.nameEdit.getText().toString());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("userInfo", this.activity.userInfo);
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
