/*
 * Click listener attached to every StoreServiceAdapter row. It plays the entrance animation on the
 * row and, when that finishes, runs a ServiceDetailCallback for that row's view.
 */
package com.ixleza.yryjdriver.adapter;

import android.view.View;

import com.ixleza.yryjdriver.animation.AnimationHelper;

class ServiceItemClickListener implements View.OnClickListener{

	final StoreServiceAdapter adapter;

	ServiceItemClickListener(StoreServiceAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View view) {
		AnimationHelper.getInstance().playEntrance(view, new ServiceDetailCallback(this, view));
	}
}
