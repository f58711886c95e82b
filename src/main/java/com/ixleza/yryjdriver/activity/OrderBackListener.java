/*
 * Closes the order screen when its back control is clicked, by finishing the activity.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

/**
 * 订单页面返回按钮的实现
 * 
 */
class OrderBackListener implements View.OnClickListener {

	final OrderActivity activity;
	OrderBackListener(OrderActivity activity){

		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		// 关闭当前页面，返回上一级界面
		activity.finish();
	}
	
}
