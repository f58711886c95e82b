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

// 提交结果回调
class AddCarResponseHandler extends ToastHandler {
    final AddCarDialog dialog;

    AddCarResponseHandler(AddCarDialog dialog, Context context) {
        super(context);
        this.dialog = dialog;
    }

    /**
     * Only a 200 reply is handled beyond the base class.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 200) {
            // Re-enabled before parsing, so a reply that fails to parse still lets the user submit
            // again.
            dialog.okButton.setEnabled(true);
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
                // Parse failures are only logged, with no message to the user.
                e.printStackTrace();
            } catch (JsonMappingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
