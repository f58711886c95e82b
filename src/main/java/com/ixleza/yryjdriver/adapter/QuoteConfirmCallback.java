/*
 * After the quote animation ends, turns the option selected in the detail dialog into a Trade. It
 * copies the store id, the service name and the chosen option's "次数" value into the product
 * parameters, then adds the product and seller ids. It registers the trade in the Trades
 * singleton, sets AccountActivity as the success return target, starts QuoteActivity and cancels
 * the dialog. The store and context come through the listener, handler, callback, listener,
 * adapter chain.
 */
package com.ixleza.yryjdriver.adapter;

import android.app.AlertDialog;
import android.content.Intent;

import com.ixleza.yryjdriver.activity.AccountActivity;
import com.ixleza.yryjdriver.activity.QuoteActivity;
import com.ixleza.yryjdriver.callback.Callback;
import com.ixleza.yryjdriver.entity.ServiceInfo;
import com.ixleza.yryjdriver.entity.trade.ProductInfo;
import com.ixleza.yryjdriver.entity.trade.Trade;
import com.ixleza.yryjdriver.entity.trade.Trades;

import java.util.HashMap;
import java.util.List;

/**
 * 意愿报价动画过度完毕后的回调
 * */
class QuoteConfirmCallback implements Callback {

	final ProductQuoteClickListener listener;
	
	private final QuoteOptionAdapter adapter; 
	private final ProductInfo product; 
	private final ServiceInfo service;
	private final AlertDialog dialog;
	
	QuoteConfirmCallback(ProductQuoteClickListener listener, QuoteOptionAdapter adapter, ProductInfo product, ServiceInfo service, AlertDialog dialog){
		
		this.listener = listener;
		this.adapter = adapter;
		this.product = product;
		this.service = service;
		this.dialog = dialog;
		
	}
	
	@SuppressWarnings("unchecked")
    @Override
	public void onComplete() {
		
		//获取选中item的index
		int selectedIndex = this.adapter.getSelectedPosition();
		// The selected index addresses this same param list, because ServiceDetailHandler built
		// the QuoteOptionAdapter from product.getParam(). With three options and the second
		// chosen, index 1 supplies the "次数" value.
		List<HashMap<String, Object>> productParams = product.getParam();
		
		Trade trade = new Trade();
		
		HashMap<String, Object> productParam = new HashMap<String, Object>();
		productParam.put("storeUuid", this.listener.handler.callback.listener.adapter.store.getId());
		productParam.put("service", service.getName());
		productParam.put("次数", productParams.get(selectedIndex).get("次数"));
		trade.setProductParam(productParam);
		
		trade.setProductUuid(product.getProductUuid());
		trade.setSellerUuid(product.getSellerUuid());
		
		// The trade and its return target are stored in Trades before QuoteActivity starts, so
		// they are in place when the new activity opens.
		Trades.getInstance().addTrade(trade);
		
		Trades.getInstance().setSuccessReturn(AccountActivity.class);
		Intent intent = new Intent(this.listener.handler.callback.listener.adapter.context, QuoteActivity.class);
		listener.handler.callback.listener.adapter.context.startActivity(intent);
		
		// The detail dialog is cancelled only after the activity has been started.
		this.dialog.cancel();
	}

}
