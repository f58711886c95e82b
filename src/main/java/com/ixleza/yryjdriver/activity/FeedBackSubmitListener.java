/*
 * Builds a FeedBack from the typed comment and the logged-in driver's id. It serializes the object
 * with the shared JsonMapper and sends it by PUT to /feedback, with activity.requestCallback
 * receiving the reply.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;
import android.widget.Toast;

import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.entity.FeedBack;
import com.ixleza.yryjdriver.entity.UserAccess;
import com.ixleza.yryjdriver.http.HttpHelper;
import com.ixleza.yryjdriver.util.JsonMapper;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;

class FeedBackSubmitListener implements View.OnClickListener {

	final FeedBackActivity activity;

	FeedBackSubmitListener(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		FeedBack fb = new FeedBack();
		String comment = activity.feedbackEdit.getText().toString();
		// An empty comment stops the submit with a toast, and nothing is sent. A comment of only
		// spaces still passes.
		if (comment != null && !comment.equals(""))
			fb.setComment(comment);
		else {
			Toast.makeText(activity, "您还没有填写任何反馈哦...", Toast.LENGTH_LONG)
					.show();
			return;
		}
		UserAccess user = MyApplication.getInstance().getUserAccess(activity);
		// Without a UserAccess, the feedback is still sent, just with no driverUuid set.
		if (user != null) {
			fb.setDriverUuid(user.getId());
		}

		// 提交
		try {
			// If serialization fails, the exception is printed and no request is made.
			String json = JsonMapper.getMapper().writeValueAsString(fb);
			HttpHelper.put(activity, "/feedback", json, activity.requestCallback);
		} catch (JsonGenerationException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
