package com.ixleza.yryjdriver.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Message;
import android.widget.Toast;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;

import org.apache.http.HttpStatus;

/**
 * Handles the box activation response. Success shows a dialog that closes the screen; failure
 * toasts the server message.
 */
class ActivateHandler extends ToastHandler {
    final ActivateActivity activity;

    ActivateHandler(ActivateActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // The button is re-enabled before the status check and parsing, so it is usable again
        // after a network error, a non-200 reply or a body that fails to parse.
        this.activity.okButton.setEnabled(true);
        if (message.what != HttpStatus.SC_OK) {
            return;
        }
        try {
            // data is a string and is never read here. Only result and errmsg matter.
            JsonHeader jsonHeader = JsonMapper.getMapper().readValue(message.obj.toString(), new ActivateTypeReference(this));
            if (jsonHeader.getResult() == 0) {
                // The dialog's OK button closes the activation screen.
                new AlertDialog.Builder(this.activity).setTitle("成功").setMessage("恭喜您已成功激活小易盒子").setPositiveButton("确定", new ActivateSuccessClickListener(this)).show();
                return;
            } else {
                Toast.makeText(this.activity, jsonHeader.getErrmsg(), Toast.LENGTH_LONG).show();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
