package com.ixleza.yryjdriver.view;

import android.content.Context;
import android.os.Message;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;
import com.ixleza.yryjdriver.util.Messages;

import java.io.IOException;

import org.apache.http.HttpStatus;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;

class EngineNumResponseHandler extends ToastHandler {
    final AddEngineNumDialog dialog;

    EngineNumResponseHandler(AddEngineNumDialog dialog, Context context) {
        super(context);
        this.dialog = dialog;
    }

    // 请求操作成功之后的回调
    @Override
    public void handleMessage(Message msg) {
        // Beyond the base class, only a 200 reply is read.
        super.handleMessage(msg);
        // Re-enabled on any reply, so the user can retry after a failure or a body that fails to parse.
        dialog.okButton.setEnabled(true);
        if (msg.what == HttpStatus.SC_OK) {
            try {
                JsonHeader<String> header = JsonMapper.getMapper().readValue(msg.obj.toString(), new EngineNumResponseType(this));
                // Result 0 shows a success toast and closes. Otherwise the server errmsg is shown
                // and the entered number stays editable.
                if (header.getResult() == 0) {
                    Messages.showToast(dialog, "修改成功");
                    dialog.finish();
                } else {
                    Messages.showToast(dialog, header.getErrmsg());
                }
            } catch (JsonParseException e) {
                // A reply that fails to parse is told to the user as a server error.
                Messages.showToast(dialog, "服务器内部错误");
                e.printStackTrace();
            } catch (JsonMappingException e) {
                Messages.showToast(dialog, "服务器内部错误");
                e.printStackTrace();
            } catch (IOException e) {
                Messages.showToast(dialog, "服务器内部错误");
                e.printStackTrace();
            }
        }
    }
}
