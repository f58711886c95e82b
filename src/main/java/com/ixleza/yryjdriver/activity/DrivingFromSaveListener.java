/*
 * Reads the date picker and converts it to epoch milliseconds at local midnight. It then posts the
 * value as drivingFrom to the driver's profile endpoint, and activity.requestCallback receives the
 * reply.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.http.HttpHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class DrivingFromSaveListener implements View.OnClickListener {

	final DrivingFromActivity activity;

	DrivingFromSaveListener(DrivingFromActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Clearing focus commits any value still being edited in the picker before it is read.
		activity.datePicker.clearFocus();
		String year = activity.datePicker.getYear() + "-";
		// getMonth is zero-based, hence the +1. Year Y, month index 2 and day 5 yield "Y-3-5",
		// which the parser accepts even without zero padding.
		String month = (activity.datePicker.getMonth() + 1) + "-";
		String day = activity.datePicker.getDayOfMonth() + "";
		String date = year + month + day;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date d;
		try {
			d = sdf.parse(date);
			// The timestamp is kept on the activity so DrivingFromHandler can copy it into
			// userInfo on success. On a parse failure, nothing is sent.
			activity.timestamp = d.getTime();
			String json = "{\"drivingFrom\":\"" + d.getTime() + "\"}";
			// The path and the token query both come from the stored UserAccess.
			String url = "/driver/" + MyApplication.getInstance().getUserAccess(activity).getId() + "/profile?token="
					+ MyApplication.getInstance().getUserAccess(activity).getToken();
			HttpHelper.post(activity, url, json, activity.requestCallback);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
}
