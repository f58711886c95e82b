/*
 * Plain holder with public view fields for a product row and its promotion texts. It has no
 * behaviour beyond keeping the OrderProductAdapter passed to its constructor.
 */
package com.ixleza.yryjdriver.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Cached views of one product row of an order, with its promotion line.
 */
public final class OrderProductHolder {
	public ImageView logo;
	public TextView titleText;
	public TextView descriptionText;
	public TextView priceText;
	public TextView promotionNameText;
	public TextView promotionTypeText;
	public TextView promotionPayText;
	public RelativeLayout promotionRoot;
	final OrderProductAdapter adapter;

	public OrderProductHolder(OrderProductAdapter adapter) {
		this.adapter = adapter;
	}
}
