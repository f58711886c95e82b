/*
 * Plain holder with public view fields for a store row without a photo. It has no behaviour beyond
 * keeping the StoreListAdapter passed to its constructor.
 */
package com.ixleza.yryjdriver.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Cached views of one store row without a photo; the reviews area opens the store's reviews.
 */
public final class StoreViewHolder {
	public LinearLayout toReviews;
	public TextView storeName;
	public TextView storeAddress;
	public TextView distance;
	public TextView review;
	public TextView serviceName;
	public TextView nowPrice;
	public TextView starLevel;
	final StoreListAdapter adapter;

	public StoreViewHolder(StoreListAdapter adapter) {
		this.adapter = adapter;
	}
}
