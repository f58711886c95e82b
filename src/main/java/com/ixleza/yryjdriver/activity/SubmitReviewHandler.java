/*
 * Handles the reply to a submitted service review. It re-enables the send button, runs the base
 * handler and, only on HTTP 200, parses the body with the shared mapper as a JsonHeader of String.
 * Result 0 thanks the user and closes the review screen. Any other result shows the server's error
 * message. A body that cannot be parsed shows a server-error toast.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Context;
import android.os.Message;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;
import com.ixleza.yryjdriver.util.Messages;

import java.io.IOException;

import org.apache.http.HttpStatus;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;

class SubmitReviewHandler extends ToastHandler {
	final SubmitReviewClickListener listener;

	SubmitReviewHandler(SubmitReviewClickListener submitReviewClickListener, Context context) {
		super(context);
		this.listener = submitReviewClickListener;
	}

	public void handleMessage(Message msg) {
		// Re-enabled before any check, so a failed or rejected submit can be sent again.
		listener.activity.sendButton.setClickable(true);
		super.handleMessage(msg);
		if (msg.what == HttpStatus.SC_OK) {
			try {
				JsonHeader<String> header = JsonMapper.getMapper().readValue(msg.obj.toString(), new StringHeaderType(this));
				if (header.getResult() == 0) {
					Messages.showToast(listener.activity.self, "非常感谢您的评论");
					listener.activity.finish();
				} else {
					Messages.showToast(listener.activity.self, header.getErrmsg());
				}

			} catch (JsonParseException e) {
				e.printStackTrace();
				Messages.showToast(listener.activity.self, "服务器内部错误");
			} catch (JsonMappingException e) {
				e.printStackTrace();
				Messages.showToast(listener.activity.self, "服务器内部错误");
			} catch (IOException e) {
				e.printStackTrace();
				Messages.showToast(listener.activity.self, "服务器内部错误");
			}
		}
	}
}
