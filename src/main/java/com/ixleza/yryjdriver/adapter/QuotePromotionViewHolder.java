/*
 * Caches a promotion row's views; its rootLayout carries the tag that the click listener reads.
 */
package com.ixleza.yryjdriver.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class QuotePromotionViewHolder {
	public TextView typeText;
	public TextView nameText;
	public TextView payText;
	public RelativeLayout rootLayout;
	
	final QuotePromotionAdapter adapter;
	
	public QuotePromotionViewHolder(QuotePromotionAdapter adapter){
		this.adapter = adapter;
	}
}
