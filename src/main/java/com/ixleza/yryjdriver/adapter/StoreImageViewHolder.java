/*
 * Plain holder with public view fields for a store row that has a photo, a current price and an
 * old price. It only keeps the StoreImageListAdapter passed to its constructor.
 */
package com.ixleza.yryjdriver.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Cached views of one store row with its photo and both prices.
 */
public final class StoreImageViewHolder {
	public ImageView storeImage;
	public RelativeLayout toReviews;
	public TextView storeName;
	public TextView storeAddress;
	public TextView distance;
	public TextView review;
	public TextView serviceName;
	public TextView nowPrice;
	public TextView oldPrice;
	public TextView star;
	final StoreImageListAdapter adapter;

	public StoreImageViewHolder(StoreImageListAdapter adapter) {
		this.adapter = adapter;
	}
}
