package com.ixleza.yryjdriver.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the logo and name views of one car model row, so a recycled row needs no findViewById
 * lookups.
 */
public final class CarModelHolder{
	
	final CarModelAdapter2 adapter;
	
	public ImageView logoView;
	public TextView nameView;
	
	public CarModelHolder(CarModelAdapter2 adapter){
		this.adapter = adapter;
	}
}
