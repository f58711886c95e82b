/*
 * Turns the reply to the delete-car request into feedback: after the base handler runs, an HTTP
 * 200 body is read with Jackson as a JsonHeader<String>, and a result of 0 shows a success toast
 * and closes the car screen.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Context;
import android.os.Message;
import android.widget.Toast;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;

import java.io.IOException;

import org.apache.http.HttpStatus;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;

/**
 * 提交删除车辆后，返回响应转化
 *
 */
class DeleteCarResultHandler extends ToastHandler {

	final MyCarActivity activity;

	DeleteCarResultHandler(MyCarActivity activity, Context context) {

		super(context);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		super.handleMessage(msg);

		if (msg.what == HttpStatus.SC_OK) {

			try {

				JsonHeader<String> header = JsonMapper.getMapper()
						.readValue(msg.obj.toString(), new DeleteCarTypeReference(this));

				// A nonzero result leaves the screen open with no message from this handler, as do
				// non-200 statuses and parse failures, which are only printed.
				if (header.getResult() == 0){

					// 删除成功
					Toast.makeText(activity, "删除车辆成功", Toast.LENGTH_LONG)
							.show();
					activity.finish();
				}

			} catch (JsonParseException e) {
				
				e.printStackTrace();
			} catch (JsonMappingException e) {
				
				e.printStackTrace();
			} catch (IOException e) {
				
				e.printStackTrace();
			}

		}

	}

}
