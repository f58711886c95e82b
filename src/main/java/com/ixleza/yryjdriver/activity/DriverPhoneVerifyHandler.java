/*
 * Checks a verification reply and, when it passes, sends the phone update. It builds a small JSON
 * body from phoneEdit and posts it to the driver profile path, and the activity's updateCallback
 * receives that reply. The user id and token for the URL come from the user access stored in
 * MyApplication.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Context;
import android.os.Message;
import android.widget.Toast;

import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.http.HttpHelper;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;

import org.apache.http.HttpStatus;

/**
 * Handles a what == HttpStatus.SC_OK reply. On result 0 it posts the typed phone number to the driver's profile;
 * on any other result it shows errmsg.
 */
class DriverPhoneVerifyHandler extends ToastHandler {

	final DriverPhoneActivity activity;

	DriverPhoneVerifyHandler(DriverPhoneActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case HttpStatus.SC_OK:
			try {
				JsonHeader<String> jobj = JsonMapper.getMapper().readValue(msg.obj.toString(), new DriverPhoneHeaderType(this));

				// Result 0 is the only success value. Otherwise both fields are re-enabled so the
				// user can edit and try again.
				if (jobj.getResult() == 0) {
					// For input 12345 the body is {"phone":"12345"}.
					String json = "{\"phone\":\"" + activity.phoneEdit.getText() + "\"}";
					// getUserAccess is called twice, once for the id and once for the token,
					// giving /driver/<id>/profile?token=<token>.
					String url = "/driver/" + MyApplication.getInstance().getUserAccess(activity).getId() + "/profile?token="
							+ MyApplication.getInstance().getUserAccess(activity).getToken();
					HttpHelper.post(activity, url, json, activity.updateCallback);
				} else {
					Toast.makeText(activity, jobj.getErrmsg(), Toast.LENGTH_LONG).show();
					activity.phoneEdit.setEnabled(true);
					activity.codeEdit.setEnabled(true);
				}
			} catch (Exception e) {
				// A parse or lookup failure is only printed. No toast is shown and the fields are
				// left unchanged.
				e.printStackTrace();
			}

			break;
		// Any other what value is ignored here, after super has handled it.
		default:
		}
	}

}
