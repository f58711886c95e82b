/*
 * On HTTP 200, parses the body as a JsonHeader holding a History list, stores the list on the
 * activity and binds historyList to a new HistoryAdapter. The result code is not checked, and any
 * exception is printed and followed by a server-error toast.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Context;
import android.os.Message;

import com.ixleza.yryjdriver.adapter.HistoryAdapter;
import com.ixleza.yryjdriver.entity.History;
import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;
import com.ixleza.yryjdriver.util.Messages;

import java.util.List;

import org.apache.http.HttpStatus;

class HistoryHandler extends ToastHandler {

	final HistoryActivity activity;

	HistoryHandler(HistoryActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case HttpStatus.SC_OK:
			try {
				JsonHeader<List<History>> jobj = JsonMapper.getMapper().readValue(
						msg.obj.toString(), new HistoryListType(this));
				activity.histories = jobj.getData();
				HistoryAdapter adapter = new HistoryAdapter(activity,
						activity.histories);
				// Existing child views are cleared before the new adapter is set.
				activity.historyList.removeAllViews();
				activity.historyList.setAdapter(adapter);

			} catch (Exception e) {
				e.printStackTrace();
				Messages.showToast(activity, "服务器内部错误");
			}
			break;
		default:
		}
	}
}
