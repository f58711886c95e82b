/*
 * Handles the reply to a car check request. After the base ToastHandler sees the message, a what
 * of HttpStatus.SC_OK has its text parsed into a JsonHeader of CarCheckList. Result 0 opens
 * SmartBoxStatusActivity with the data as the carCheckList extra, and any other result shows
 * errmsg as a toast.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.ixleza.yryjdriver.entity.CarCheckList;
import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;
import com.ixleza.yryjdriver.util.Messages;

import org.apache.http.HttpStatus;

/**
 * 车检结果返回后打开小易盒子界面
 *
 */
class CarCheckListHandler extends ToastHandler {

	final MyCarActivity activity;
	CarCheckListHandler(MyCarActivity activity, Context context) {
		
		super(context);
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		
		super.handleMessage(msg);
		
		// Any other what value stops here, after super has already handled it.
		if (msg.what != HttpStatus.SC_OK) {
			return;
		}
		try {
			
			JsonHeader<CarCheckList> header = JsonMapper.getMapper().readValue(
					msg.obj.toString(), new CarCheckListTypeReference(this));
			if (header.getResult() == 0) {
				
				Intent intent = new Intent(activity, SmartBoxStatusActivity.class);
				intent.putExtra("carCheckList", header.getData());
				activity.startActivity(intent);
			} else {
				
				Messages.showToast(activity, header.getErrmsg());
			}
		} catch (Exception e) {
			
			e.printStackTrace();
		}
	}

}
