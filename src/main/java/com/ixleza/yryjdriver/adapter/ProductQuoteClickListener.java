/*
 * Click handler for the product-detail dialog's OK button. It plays the entrance animation on the
 * clicked view and, once the animation finishes, hands off to a QuoteConfirmCallback built from
 * the quote-option adapter, product, service and dialog it holds. Its handler reference is how
 * that callback reaches the store adapter's context and store.
 */
package com.ixleza.yryjdriver.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.ixleza.yryjdriver.animation.AnimationHelper;
import com.ixleza.yryjdriver.entity.ServiceInfo;
import com.ixleza.yryjdriver.entity.trade.ProductInfo;

/**
 * 点击意愿报价回调
 * */
class ProductQuoteClickListener implements View.OnClickListener {

	final ServiceDetailHandler handler;
	
	private final QuoteOptionAdapter adapter; 
	private final ProductInfo product; 
	private final ServiceInfo service;
	private final AlertDialog dialog;
	
	ProductQuoteClickListener(ServiceDetailHandler handler, QuoteOptionAdapter adapter, ProductInfo product, ServiceInfo service, AlertDialog dialog){
		
		this.handler = handler;
		this.adapter = adapter;
		this.product = product;
		this.service = service;
		this.dialog = dialog;
		
	}

	@Override
	public void onClick(View view) {
		
		//过渡动画，过渡完毕后执行
		AnimationHelper.getInstance().playEntrance(view, new QuoteConfirmCallback(this, this.adapter, product, this.service, this.dialog));
		
	}
}
