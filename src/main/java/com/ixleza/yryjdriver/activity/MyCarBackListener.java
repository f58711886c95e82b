/*
 * Ends the car screen by finishing its activity on a back click; nothing else is done first.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

/**
 * 监听我的车辆界面的返回按钮事件。点击后关闭页面
 * 
 */
class MyCarBackListener implements View.OnClickListener {

	final MyCarActivity activity;
	MyCarBackListener(MyCarActivity activity){
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		activity.finish();
	}

}
