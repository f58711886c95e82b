/*
 * Holds the four text views of one car-model row, kept as the row's view tag by CarModelAdapter.
 */
package com.ixleza.yryjdriver.adapter;

import android.widget.TextView;

public final class CarModelViewHolder
{
	public TextView yearView;
	public TextView nameView;
	public TextView volumeView;
	public TextView priceView;

	final CarModelAdapter adapter;

	public CarModelViewHolder(CarModelAdapter adapter)
	{
		this.adapter = adapter;
	}
}
