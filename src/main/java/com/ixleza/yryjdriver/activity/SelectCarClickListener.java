/*
 * Opens the car model picker, passing the activity's current car as a Serializable extra under
 * "car" so the picker starts from that car's data.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 打开车型选择界面
 *
 */
class SelectCarClickListener implements View.OnClickListener {

	final MyCarActivity activity;
	
	SelectCarClickListener(MyCarActivity activity){
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		Intent	intent = new Intent(activity, SelectCarActivity.class);

		// 将车辆信息传入车型选择子界面
		Bundle bundle = new Bundle();
		bundle.putSerializable("car", activity.car);
		intent.putExtras(bundle);
		activity.startActivity(intent);
		
	}

}
