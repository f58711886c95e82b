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

// 提交结果回调
class AddCarResponseHandler extends ToastHandler {
    final AddCarDialog dialog;

    AddCarResponseHandler(AddCarDialog dialog, Context context) {
        super(context);
        this.dialog = dialog;
    }

    /**
     * Beyond the base class, only a 200 reply is read.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Re-enabled on any reply, failed ones and those that fail to parse included, so the user
        // can submit again.
        dialog.okButton.setEnabled(true);
        if (msg.what == HttpStatus.SC_OK) {
            try {
                JsonHeader<String> header = JsonMapper.getMapper().readValue(msg.obj.toString(), new AddCarResponseType(this));
                // Result 0 is success and closes the dialog. Any other value shows the server
                // errmsg and keeps the form open for correction.
                if (header.getResult() == 0) {
                    Messages.showToast(dialog, "添加车辆成功");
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
