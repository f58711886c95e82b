package com.ixleza.yryjdriver.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Message;
import android.widget.Toast;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.http.ToastHandler;

import org.apache.http.HttpStatus;

class FoundPwdResponseHandler extends ToastHandler {
    final FoundPwdDialog dialog;

    FoundPwdResponseHandler(FoundPwdDialog dialog, Context context) {
        super(context);
        this.dialog = dialog;
    }

    // 请求成功之后的回调
    @Override
    public void handleMessage(Message msg) {
        // Beyond the base class, only a 200 reply is read.
        super.handleMessage(msg);
        // Restored on any reply, so another request can be sent after success, an error result or
        // a failed request.
        dialog.sendButton.setClickable(true);
        if (msg.what == HttpStatus.SC_OK) {
            try {
                JsonHeader<String> header = dialog.jsonMapper.readValue(msg.obj.toString(), new FoundPwdResponseType(this));
                // On result 0 the user must confirm the notice, and its button closes the whole
                // screen. Otherwise errmsg is shown as a long toast.
                if (header.getResult() == 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(dialog);
                    builder.setTitle("通知").setMessage("您的手机号发送成功\n稍后您将收到新密码短信\n请耐心等待")
                            .setPositiveButton("确定", new FoundPwdOkClickListener(this));
                    AlertDialog notice = builder.create();
                    notice.show();
                } else {
                    Toast.makeText(dialog, header.getErrmsg(), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                // Any exception, including parse failures, is told to the user as a server error.
                Toast.makeText(dialog, "服务器内部错误", Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }
    }
}
