/*
 * Caches a car row's views, found once at inflation, so rebinding skips findViewById.
 */
package com.ixleza.yryjdriver.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class CarViewHolder {
	
	public TextView detailText;
	public TextView plateText;
	public ImageView logo;
	final CarListAdapter adapter;

	public CarViewHolder(CarListAdapter adapter) {
		this.adapter = adapter;
	}
}
