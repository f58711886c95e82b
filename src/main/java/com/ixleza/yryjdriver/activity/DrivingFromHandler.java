/*
 * Handles the reply to the driving-age update. On HTTP 200 with result 0, it copies the posted
 * timestamp into the activity's userInfo and returns to DriverActivity with it. A nonzero result
 * shows the server's errmsg in a dialog, and exceptions are printed and dropped.
 */
package com.ixleza.yryjdriver.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.Toast;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.http.ToastHandler;

import org.apache.http.HttpStatus;

class DrivingFromHandler extends ToastHandler {

	final DrivingFromActivity activity;

	DrivingFromHandler(DrivingFromActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case HttpStatus.SC_OK:
			try {
				JsonHeader<String> jobj = activity.objectMapper.readValue(msg.obj.toString(), new DrivingFromHeaderType(this));

				if (jobj.getResult() == 0) {
					Toast.makeText(activity, "修改驾龄成功", Toast.LENGTH_LONG).show();
					Intent intent = new Intent(activity, DriverActivity.class);
					// DrivingFromSaveListener sets activity.timestamp before sending the request,
					// so the userInfo passed back matches the value that was sent.
					activity.userInfo.setDrivingFrom(activity.timestamp);
					Bundle bundle = new Bundle();
					bundle.putSerializable("userInfo", activity.userInfo);
					intent.putExtras(bundle);

					// With CLEAR_TOP, an existing DriverActivity in the task has the activities
					// above it removed instead of a second copy being stacked.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					activity.startActivity(intent);
				} else {
					new AlertDialog.Builder(activity).setTitle("提示").setMessage(jobj.getErrmsg()).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		default:
		}
	}
}
