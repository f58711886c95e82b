package com.ixleza.yryjdriver.adapter;

import android.widget.TextView;

/**
 * Caches the four text views of one store-service row. StoreServiceAdapter keeps it in the row's
 * tag map under "holder".
 */
public final class StoreServiceHolder{
	
	final StoreServiceAdapter adapter;
	
	public TextView nameView;
	public TextView priceView;
	public TextView memberPriceView;
	public TextView countView;
	
	public StoreServiceHolder(StoreServiceAdapter adapter){
		this.adapter = adapter;
	}
}
