package com.ixleza.yryjdriver.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the selector icon, count and price views of one quote row.
 */
public final class QuoteViewHolder2{
	
	final QuoteAdapter2 adapter;

	public ImageView selectorView;
	public TextView countView;
	public TextView priceView;
	
	public QuoteViewHolder2(QuoteAdapter2 adapter){
		this.adapter = adapter;
	}
}
