/*
 * Caches a recharge row's price and description views; stored under "holder" in the row's tag map.
 */
package com.ixleza.yryjdriver.adapter;

import android.widget.TextView;

public final class RechargeCardViewHolder{
	public TextView priceText;
	public TextView descriptionText;
	final RechargeCardAdapter adapter;
	
    public RechargeCardViewHolder(RechargeCardAdapter adapter){
    	this.adapter = adapter;
    }
}
