/*
 * Opens ReviewsActivity for one store fixed when the row was bound. It passes the store's id,
 * name, photo, address, distance and star score as intent extras.
 */
package com.ixleza.yryjdriver.adapter;

import android.content.Intent;
import android.view.View;

import com.ixleza.yryjdriver.activity.ReviewsActivity;
import com.ixleza.yryjdriver.entity.ListStore;

class StoreReviewsClickListener implements View.OnClickListener {

	final StoreListAdapter storeListAdapter;
	/**
	 * The store is fixed at construction, so StoreListAdapter.getView builds a new listener on
	 * every bind.
	 */
	private final ListStore store;

	StoreReviewsClickListener(StoreListAdapter storeListAdapter,
			ListStore store) {
		this.storeListAdapter = storeListAdapter;
		this.store = store;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(storeListAdapter.activity,
				ReviewsActivity.class);
		// ReviewsActivity must read the extras back under these same key names.
		intent.putExtra("storeId", store.getId());
		intent.putExtra("storeName", store.getName());
		intent.putExtra("storeImg", store.getPhoto());
		intent.putExtra("storeAddress", store.getAddress());
		intent.putExtra("storeDistance", store.getDistance());
		intent.putExtra("storeScore", store.getStar());
		storeListAdapter.activity.startActivity(intent);
	}

}
