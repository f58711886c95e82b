/*
 * Shows a confirmation dialog naming the car's plate when the delete control is clicked; the
 * confirm button hands off to ConfirmDeleteListener, which sends the delete request, and the
 * cancel button to CancelDeleteListener.
 */
package com.ixleza.yryjdriver.activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * 点击删除车辆后的响应事件监听
 * 
 */
class DeleteCarClickListener implements View.OnClickListener {

	final MyCarActivity activity;
	DeleteCarClickListener(MyCarActivity activity){
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {

		// 弹窗提示
		new AlertDialog.Builder(activity)
				.setTitle("删除提示")
				.setMessage("确认删除车牌为" + activity.car.getPlate() + "的车子?")
				.setPositiveButton("确定", new ConfirmDeleteListener(this))
				.setNegativeButton("取消", new CancelDeleteListener(this)).show();
		
	}

}
