/*
 * Save handler for the nickname: a non-empty entry is posted to the driver profile endpoint with
 * the stored id and token, and an empty one only shows a prompt toast.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;
import android.widget.Toast;

import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.http.HttpHelper;

import org.json.JSONObject;

class DriverNicknameSaveClickListener implements View.OnClickListener {
    final DriverNikenameActivity activity;

    DriverNicknameSaveClickListener(DriverNikenameActivity driverNikenameActivity) {
        this.activity = driverNikenameActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.nameEdit.getText().toString() != null && !this.activity.nameEdit.getText().toString().equals("")) {
            // JSONObject.quote escapes the text and wraps it in quotes, so a nickname such as a"b
            // still yields valid JSON.
            HttpHelper.post(this.activity, "/driver/" + MyApplication.getInstance().getUserAccess(this.activity).getId() + "/profile?token=" + MyApplication.getInstance().getUserAccess(this.activity).getToken(), "{\"nickname\":" + JSONObject.quote(this.activity.nameEdit.getText().toString()) + "}", this.activity.requestCallback);
        } else {
            Toast.makeText(this.activity, "请输入昵称...", Toast.LENGTH_LONG).show();
        }
    }
}
