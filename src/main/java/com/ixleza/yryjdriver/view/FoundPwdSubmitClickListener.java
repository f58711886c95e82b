package com.ixleza.yryjdriver.view;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.ixleza.yryjdriver.http.HttpHelper;

// 发送短信
class FoundPwdSubmitClickListener implements View.OnClickListener {
    final FoundPwdDialog dialog;

    FoundPwdSubmitClickListener(FoundPwdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Made unclickable at once to block repeat sends. It is restored below on bad input, or by
        // the response handler on any reply.
        dialog.sendButton.setClickable(false);
        // Only length is checked, so eleven or more characters of any kind pass.
        if (dialog.phoneEdit.getText().toString().length() < 11) {
            Toast.makeText(dialog, "输入手机号格式错误\n请核实", Toast.LENGTH_LONG).show();
            dialog.sendButton.setClickable(true);
        } else {
            String aimUrl = "/auth/" + Uri.encode(dialog.phoneEdit.getText().toString()) + "/password";
            HttpHelper.post(dialog, aimUrl, null, dialog.foundPwdHandler);
        }
    }
}
