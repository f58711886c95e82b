/*
 * Turns a tapped recharge option into a pending trade and opens the quote screen. Only the
 * option's 充值 value is copied into the trade's parameters, along with the product and seller
 * uuids. The trade is registered on the shared Trades instance, with AccountActivity as the screen
 * to return to on success, and then QuoteActivity is started.
 */
package com.ixleza.yryjdriver.adapter;

import android.content.Intent;
import android.view.View;

import com.ixleza.yryjdriver.activity.AccountActivity;
import com.ixleza.yryjdriver.activity.QuoteActivity;
import com.ixleza.yryjdriver.entity.trade.Trade;
import com.ixleza.yryjdriver.entity.trade.Trades;

import java.util.HashMap;
import java.util.Map;

class RechargeCardClickListener implements View.OnClickListener {

    RechargeCardClickListener(RechargeCardAdapter adapter) {
		this.adapter = adapter;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onClick(View v) {
		Map<String, Object> itemTag=(Map<String, Object>)v.getTag();
		// The index comes from the row's tag map, which RechargeCardAdapter sets when the row is
		// inflated and again when it is reused.
		int index=(int) itemTag.get("index");
		HashMap<String, Object> item=adapter.params.get(index);
		
		Trade trade=new Trade();
		HashMap<String,Object> tradeParam=new HashMap<String, Object>();
		tradeParam.put("充值", item.get("充值"));
		trade.setProductParam(tradeParam);
		trade.setProductUuid(adapter.product.getProductUuid());
		trade.setSellerUuid(adapter.product.getSellerUuid());
		// The trade and the return screen are registered before the quote screen is launched.
		Trades.getInstance().addTrade(trade);
		Trades.getInstance().setSuccessReturn(AccountActivity.class);
		
		Intent intent=new Intent(adapter.context, QuoteActivity.class);
		adapter.context.startActivity(intent);
	}
	
	final RechargeCardAdapter adapter;
}
