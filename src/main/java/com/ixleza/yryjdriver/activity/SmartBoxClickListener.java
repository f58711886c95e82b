/*
 * Handles taps on the smart box row of MyCarActivity. If the car has no box id, it opens
 * ActivateActivity for the car's plate; otherwise it asks the server for the car's check list. The
 * request path holds the user id, the upper-cased and URL-encoded plate, and the token, and the
 * reply goes to CarCheckListHandler.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.http.HttpHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 小易盒子一栏：未激活时打开激活界面，已激活时取车检结果
 *
 */
class SmartBoxClickListener implements View.OnClickListener {

	final MyCarActivity activity;
	SmartBoxClickListener(MyCarActivity activity){
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		// The car read on resume tells whether a box is attached yet.
		if (TextUtils.isEmpty(activity.car.getSmartBoxId())) {
			
			Intent intent = new Intent(activity, ActivateActivity.class);
			intent.putExtra("plate", activity.car.getPlate());
			activity.startActivity(intent);
			return;
		}
		try {
			
			// UTF-8 is always supported in Java, so the catch below is not expected to run.
			// Upper-casing first means, for example, that "苏a12345" and "苏A12345" give the same
			// path.
			String url = "/driver/" + MyApplication.getInstance().getUserAccess(activity).getId() + "/car/"
					+ URLEncoder.encode(activity.car.getPlate().toUpperCase(), "UTF-8")
					+ "/checklist?token=" + MyApplication.getInstance().getUserAccess(activity).getToken();
			HttpHelper.get(activity, url, new CarCheckListHandler(activity, activity));
		} catch (UnsupportedEncodingException e) {
			
			e.printStackTrace();
		}
	}

}
