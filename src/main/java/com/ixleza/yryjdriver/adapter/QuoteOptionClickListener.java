/*
 * Click handler that QuoteOptionAdapter attaches to every quote row. It keeps no selection of its
 * own and writes to the adapter's fields instead, so all rows share one selection.
 */
package com.ixleza.yryjdriver.adapter;

import android.view.View;

import com.ixleza.yryjdriver.R;

import java.util.HashMap;

/**
 * Moves the highlight to the clicked quote row: the old row's icon and price colour are reset,
 * then the clicked row is marked and its index stored.
 */
class QuoteOptionClickListener implements View.OnClickListener{

	final QuoteOptionAdapter adapter;
	
	QuoteOptionClickListener(QuoteOptionAdapter adapter){
		this.adapter = adapter;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onClick(View view) {
		// The tag is the map set in QuoteOptionAdapter.getView, holding "index" and "holder".
		HashMap<String, Object> tag = (HashMap<String, Object>) view.getTag();
		
		// For example, tapping the row drawn at position 2 makes getSelectedPosition return 2.
		int index = (Integer) tag.get("index");
		QuoteOptionViewHolder currentHolder = (QuoteOptionViewHolder) tag.get("holder");
		
		// Null only while no row has been highlighted; drawing row 0 sets these.
		if(adapter.selectedIconView != null){
			
			adapter.selectedIconView.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.order_quote_normal));
			// selectedPriceView is always set together with selectedIconView, so it is not null
			// here either.
			adapter.selectedPriceView.setTextColor(0xff666666);
		}
		
		currentHolder.selectorView.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.order_quote_selected));
		currentHolder.priceView.setTextColor(0xff00a1ff);
	
		adapter.selectedIconView = currentHolder.selectorView;
		adapter.selectedPriceView = currentHolder.priceView;
		
		adapter.selectedPosition = index;
	}

}
