/*
 * Holds a promotion row's views, found once when the row is inflated and reused each time it is
 * rebound.
 */
package com.ixleza.yryjdriver.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class PromotionViewHolder {
	public ImageView thumbnail;
	public TextView nameText;
	public TextView descriptionText;
	public TextView footnoteText;
	final PromotionAdapter adapter;

	public PromotionViewHolder(PromotionAdapter adapter) {
		this.adapter = adapter;
	}
}
