package com.ixleza.yryjdriver.activity;

import android.content.DialogInterface;

import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.http.HttpHelper;

import java.net.URLEncoder;

class ConfirmDeleteListener implements
		DialogInterface.OnClickListener {

	final DeleteCarClickListener owner;
	
	ConfirmDeleteListener(DeleteCarClickListener owner){
		
		this.owner = owner;
	}
	
	/**
	 * The plate is URL-encoded because it becomes a path segment. The id and token are read from
	 * saved access at send time. The reply goes to deleteCallback.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {

		// 需要删除的车牌号
		String plate = URLEncoder.encode(owner.activity.car.getPlate());

		// 提交删除车辆的请求
		HttpHelper.delete(owner.activity,
								"/driver/"
										+ MyApplication.getInstance().getUserAccess(owner.activity).getId()
										+ "/car/"+ plate
										+ "?token="
										+ MyApplication.getInstance().getUserAccess(owner.activity).getToken(),
										owner.activity.deleteCallback);
		
	}

}
