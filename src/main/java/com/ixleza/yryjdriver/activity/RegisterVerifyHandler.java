/*
 * Handles the reply to the verification-code check on the first registration screen. A 200 reply
 * is parsed as a JsonHeader of String. Result 0 opens Register2Activity with the phone number the
 * user typed. Every other outcome gives the phone and code inputs back to the user; only the
 * success path leaves them disabled.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.widget.Toast;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;

import org.apache.http.HttpStatus;

/**
 * 验证码校验请求的异步回调
 */
class RegisterVerifyHandler extends ToastHandler {
    /**
     * First registration screen whose inputs are read and re-enabled.
     */
    final Register1Activity activity;

    RegisterVerifyHandler(Register1Activity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == HttpStatus.SC_OK) {
            try {
                // msg.obj is turned into text with toString before parsing. Any failure, including
                // a null obj, goes to the catch below.
                JsonHeader<String> jh = JsonMapper.getMapper().readValue(msg.obj.toString(), new RegisterVerifyTypeReference(this));
                if (jh.getResult() == 0) {
                    // On success the phone typed locally, not a server value, is passed on as
                    // "phone".
                    Intent intent = new Intent(activity, Register2Activity.class);
                    intent.putExtra("phone", activity.phoneInput.getText().toString());
                    // The inputs stay disabled from VerifyClickListener while the next screen
                    // opens.
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, jh.getErrmsg(), Toast.LENGTH_LONG).show();
                    // Re-enabled on a rejected code or an unreadable reply, so the user can correct
                    // and resubmit.
                    activity.phoneInput.setEnabled(true);
                    activity.codeInput.setEnabled(true);
                }
            } catch (Exception e) {
                // Catching Exception handles parse errors and runtime failures the same way,
                // reporting both to the user as a server error.
                e.printStackTrace();
                Toast.makeText(activity, "服务器内部错误", Toast.LENGTH_LONG).show();
                activity.phoneInput.setEnabled(true);
                activity.codeInput.setEnabled(true);
            }
        } else {
            // A failed request lets the user send the code again.
            activity.phoneInput.setEnabled(true);
            activity.codeInput.setEnabled(true);
        }
    }
}
