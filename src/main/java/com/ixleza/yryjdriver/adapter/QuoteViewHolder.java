/*
 * Caches a quote row's views, including the selector toggled by QuoteSelectListener and the nested
 * list that shows the quote's promotions.
 */
package com.ixleza.yryjdriver.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixleza.yryjdriver.view.MyListView;

public final class QuoteViewHolder {
	public ImageView logo;
	public ImageView selector;
	public TextView titleText;
	public TextView descriptionText;
	public TextView priceText;
	public MyListView promotionList;
	final QuoteAdapter adapter;

	public QuoteViewHolder(QuoteAdapter adapter) {
		this.adapter = adapter;
	}
}
