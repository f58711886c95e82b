package com.ixleza.yryjdriver.view;

import android.content.Context;
import android.os.Message;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;
import com.ixleza.yryjdriver.util.Messages;

import java.io.IOException;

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
        // Only a 200 reply is handled beyond the base class.
        super.handleMessage(msg);
        if (msg.what == 200) {
            // Re-enabled before parsing, so the user can retry even if the body fails to parse.
            dialog.okButton.setEnabled(true);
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
                // Parse errors are only logged.
                e.printStackTrace();
            } catch (JsonMappingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
