/*
 * Handles a response for the home screen. On HTTP 200 with result 0, it opens AccountActivity with
 * the extras userName "我" and from "HomeActivity". Any other result calls showLoginDialog, and
 * parse errors are printed with nothing opened.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;

import org.apache.http.HttpStatus;

class HomeLoginHandler extends ToastHandler {

	final HomeActivity activity;

	HomeLoginHandler(HomeActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case HttpStatus.SC_OK:
			try {
				JsonHeader<String> jobj = JsonMapper.getMapper().readValue(msg.obj.toString(), new HomeLoginHeaderType(this));

				if (jobj.getResult() == 0) {
					Intent intent = new Intent(activity, AccountActivity.class);
					intent.putExtra("userName", "我");
					intent.putExtra("from", "HomeActivity");
					activity.startActivity(intent);
				} else {
					activity.showLoginDialog();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
		}
	}
}
