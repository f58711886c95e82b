/*
 * Handles the reply to the registration request that RegisterSubmitClickListener sends. For a 200
 * status the body is parsed as a JsonHeader of UserAccess. Result 0 stores the credentials, opens
 * ProfileActivity and closes both registration screens; any other result shows the server's
 * errmsg. Replies with any other status get only the base ToastHandler processing, and a body that
 * fails to parse is only printed.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.widget.Toast;

import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.UserAccess;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.Messages;

import java.io.IOException;

import org.apache.http.HttpStatus;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;

/**
 * 注册请求的异步回调
 */
class RegisterResultHandler extends ToastHandler {
    /**
     * Registration screen whose nextButton, jsonMapper and lifecycle this handler controls.
     */
    final Register2Activity activity;

    RegisterResultHandler(Register2Activity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The base processing runs for every status; only SC_OK goes further.
        super.handleMessage(msg);
        if (msg.what == HttpStatus.SC_OK) {
            try {
                // Re-enabled before parsing, so a rejected registration can be submitted again.
                activity.nextButton.setEnabled(true);
                // msg.obj must be the response body as a String. The type reference carries the
                // generic UserAccess type through to Jackson.
                JsonHeader<UserAccess> jh = activity.jsonMapper.readValue((String) msg.obj, new RegisterUserAccessTypeReference(this));
                if (jh.getResult() == 0) {
                    // Credentials are saved before the profile screen starts.
                    MyApplication.getInstance().saveUserAccess(activity, jh.getData());
                    Intent intent = new Intent(activity, ProfileActivity.class);
                    // CLEAR_TOP, then finishing both registration screens, keeps back from
                    // returning to registration.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Messages.showToast(activity, "恭喜您成功注册示例应用");
                    activity.startActivity(intent);
                    // Register1Activity.instance is a static reference to the first registration
                    // screen and must still be set when this runs.
                    Register1Activity.instance.finish();
                    activity.finish();
                } else {
                    // A non-zero result leaves the user on this screen, with the button already
                    // re-enabled, to change the input and try again.
                    Toast.makeText(activity, jh.getErrmsg(), Toast.LENGTH_LONG).show();
                }
            } catch (JsonParseException e) {
                // Because the button was re-enabled before parsing, a failed parse still lets the
                // user submit again.
                e.printStackTrace();
            } catch (JsonMappingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
