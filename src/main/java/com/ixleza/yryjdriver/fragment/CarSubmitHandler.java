/*
 * Reacts to the reply to the car submission. On HTTP 200 it re-enables the submit button and
 * parses the body as a JsonHeader. If the result is 1, it shows the server's errmsg and stays on
 * the page. Otherwise it sends the selected car to MyCarActivity.
 */
package com.ixleza.yryjdriver.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.ixleza.yryjdriver.activity.MyCarActivity;
import com.ixleza.yryjdriver.activity.SelectCarActivity;
import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;
import com.ixleza.yryjdriver.util.Messages;

import java.io.IOException;

import org.apache.http.HttpStatus;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;

/*
 * 提交数据处理器
 */
class CarSubmitHandler extends ToastHandler {
    private final SelectCarPhotoFragment fragment;

    CarSubmitHandler(SelectCarPhotoFragment carPhotoFragment, Context context) {
        super(context);
        fragment = carPhotoFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case HttpStatus.SC_OK:
                SelectCarPhotoFragment.photoButton.setEnabled(true);
                // 解析提交数据
                try {
                    JsonHeader<String> header = JsonMapper.getMapper().readValue(
                            msg.obj.toString(), new CarSubmitTypeReference(this));
                    // Result 1 is the only value treated as failure. Any other value falls through
                    // to the navigation below. So does a body that fails to parse, because the
                    // exceptions are only printed.
                    if (header.getResult() == 1) {
                        Messages.showToast(fragment.getActivity(), header.getErrmsg());
                        return;
                    }
                } catch (JsonParseException e1) {
                    e1.printStackTrace();
                } catch (JsonMappingException e1) {
                    e1.printStackTrace();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                // 回到MyCarActivity
                Intent intent = new Intent(fragment.getActivity(), MyCarActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("car", SelectCarActivity.car);
                intent.putExtras(bundle);
                // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above MyCarActivity when it is
                // already in the task, so the selection screens leave the back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
