/*
 * Opens store details for a store taken from a list, passing its id and distance as the storeId
 * and storeDistance extras that the bundle-based listener also uses.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.view.View;

import com.ixleza.yryjdriver.entity.ListStore;

/**
 * 启动店家详细信息事件监听处理类
 *
 */
class StoreDetailClickListener implements View.OnClickListener{
	
	final MapActivity activity;
	
	private final ListStore store;
	
	StoreDetailClickListener(MapActivity activity, ListStore store){
		
		this.activity = activity;	
		this.store = store;

	}
	
	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent(activity, StoreDetailActivity.class);
		intent.putExtra("storeId", store.getId());
		intent.putExtra("storeDistance", store.getDistance());
		activity.startActivity(intent);
		
	}

}
