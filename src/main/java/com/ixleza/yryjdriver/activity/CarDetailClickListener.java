/*
 * Opens the driving licence screen for the car currently shown, passing the activity's car object
 * in a Bundle under the key "car" so the new screen works on the same data.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 行驶证弹窗监听。点击弹出对应的行驶证窗口
 *
 */
class CarDetailClickListener implements View.OnClickListener {

	final MyCarActivity activity;
	CarDetailClickListener(MyCarActivity activity){
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		Bundle bundle = new Bundle(); 
		bundle.putSerializable("car", activity.car);                            // 客户车辆信息导入
		
		Intent intent = new Intent(activity, CarLicenseActivity.class); 
		intent.putExtras(bundle); 
		activity.startActivity(intent);
		
	}

}
