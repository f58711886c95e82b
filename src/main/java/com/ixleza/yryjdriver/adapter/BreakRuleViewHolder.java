/*
 * Holds the five text views of one ticket row, so a recycled row can be filled again without
 * looking up its views.
 */
package com.ixleza.yryjdriver.adapter;

import android.widget.TextView;

/**
 * Five cached text views, owned by a BreakRuleAdapter.
 */
public class BreakRuleViewHolder{
	public TextView addressText;
	public TextView infoText;
	public TextView timeText;
	public TextView moneyText;
	public TextView scoreText;

    /**
     * Adapter this holder belongs to.
     */
    final BreakRuleAdapter adapter;

    public BreakRuleViewHolder(BreakRuleAdapter adapter){
    	this.adapter=adapter;
    }
}
