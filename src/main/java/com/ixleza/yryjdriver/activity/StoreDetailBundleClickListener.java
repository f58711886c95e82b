/*
 * Opens store details for the marker last selected on the map, using the storeId and storeDistance
 * values that StoreMarkerClickListener put into the marker bundle.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 地图店家详细信息点击事件监听类
 *
 */
class StoreDetailBundleClickListener implements View.OnClickListener {

	final StoreMarkerClickListener owner;
	private final Bundle bundle;
	
	StoreDetailBundleClickListener(StoreMarkerClickListener owner,
										Bundle bundle ) {

		this.owner = owner;
		this.bundle = bundle;
				
	}
	
	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent(owner.activity, StoreDetailActivity.class);	
		intent.putExtra("storeId", bundle.getString("storeId"));
		// A bundle without storeDistance gives 0.0, because Bundle.getDouble defaults to zero.
		intent.putExtra("storeDistance", bundle.getDouble("storeDistance"));
		owner.activity.startActivity(intent);
		
	}

}
