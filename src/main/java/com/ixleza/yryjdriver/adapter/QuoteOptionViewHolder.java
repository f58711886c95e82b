/*
 * Plain holder that QuoteOptionAdapter fills and stores in the row's tag map under "holder"; both
 * the adapter and the click listener read its views.
 */
package com.ixleza.yryjdriver.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the selector icon, count and price views of one quote row.
 */
public final class QuoteOptionViewHolder{
	
	final QuoteOptionAdapter adapter;

	public ImageView selectorView;
	public TextView countView;
	public TextView priceView;
	
	public QuoteOptionViewHolder(QuoteOptionAdapter adapter){
		this.adapter = adapter;
	}
}
