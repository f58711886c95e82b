/*
 * On click, starts ReviewsActivity for one store, passing its id, name, photo, address, distance
 * and star score as intent extras. It starts the activity through the adapter's activity.
 */
package com.ixleza.yryjdriver.adapter;

import android.content.Intent;
import android.view.View;

import com.ixleza.yryjdriver.activity.ReviewsActivity;
import com.ixleza.yryjdriver.entity.ListStore;

class StoreClickListener implements View.OnClickListener
{
	/**
	 * The store is fixed when the listener is built, so a click always opens that store even if
	 * the row is later rebound.
	 */
	private final ListStore store;
	final StoreImageListAdapter adapter;

	StoreClickListener(StoreImageListAdapter adapter, ListStore store)
	{
		this.adapter = adapter;
		this.store = store;
	}

	@Override
	public void onClick(View view)
	{
		Intent intent = new Intent(adapter.activity, ReviewsActivity.class);
		intent.putExtra("storeId", store.getId());
		// 商户名称
		intent.putExtra("storeName", store.getName());
		// 商户图片
		intent.putExtra("storeImg", store.getPhoto());
		// 商户位置
		intent.putExtra("storeAddress", store.getAddress());
		// 商户距离
		intent.putExtra("storeDistance", store.getDistance());
		// 商户得分
		intent.putExtra("storeScore", store.getStar());
		adapter.activity.startActivity(intent);
	}
}
