/*
 * Plain holder that CarSeriesAdapter.getView fills and stores as the row's tag. Its two views are
 * public, so the adapter sets them directly.
 */
package com.ixleza.yryjdriver.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the logo and name views of one car series row, so a recycled row needs no findViewById
 * lookups.
 */
public final class CarSeriesHolder{
	
	final CarSeriesAdapter adapter;
	
	public ImageView logoView;
	public TextView nameView;
	
	public CarSeriesHolder(CarSeriesAdapter adapter){
		this.adapter = adapter;
	}
}
