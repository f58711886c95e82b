package com.ixleza.yryjdriver.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.ixleza.yryjdriver.http.HttpHelper;

import org.json.JSONObject;

class SubmitReviewClickListener implements OnClickListener {
	final ServiceReviewActivity activity;

	SubmitReviewClickListener(ServiceReviewActivity activity) {
		this.activity = activity;
	}

	/**
	 * Sends the comment and the raw starScore as star; for example, three stars send 6.
	 */
	public void onClick(View v) {
		// the comment text is quoted and escaped as a JSON string
		String body = "{\"comment\":" + JSONObject.quote(activity.reviewEdit.getText().toString()) + ", \"star\":" + activity.starScore
				+ "}";
		String requrl = "/driver/" + activity.userAccess.getId() + "/review/" + activity.history.getSellerUuid() + "/"
				+ activity.history.getServiceUuid() + "?token=" + activity.userAccess.getToken();
		// SubmitReviewHandler re-enables the button on any reply, so repeated taps cannot submit
		// twice while one is pending.
		activity.sendButton.setClickable(false);
		HttpHelper.put(activity.self, requrl, body, new SubmitReviewHandler(this, activity.self));
	}
}
