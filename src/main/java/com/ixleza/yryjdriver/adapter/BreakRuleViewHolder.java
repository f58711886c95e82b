package com.ixleza.yryjdriver.adapter;

import android.widget.TextView;

/**
 * Five cached text views, owned by a BreakRuleAdapter.
 */
public class ItemViewHolder{
	public TextView firstText;
	public TextView secondText;
	public TextView thirdText;
	public TextView fourthText;
	public TextView fifthText;

    final BreakRuleAdapter adapter;

    public ItemViewHolder(BreakRuleAdapter adapter){
    	this.adapter=adapter;
    }
}
