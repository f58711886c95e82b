/*
 * Flips the selection of one quoted product when its selector image is tapped. It swaps the image,
 * stores the new state in the view's tag map, and sets the matching selectedProducts entry before
 * refreshing the total.
 */
package com.ixleza.yryjdriver.adapter;

import android.view.View;
import android.widget.ImageView;

import com.ixleza.yryjdriver.R;

import java.util.Map;

class QuoteSelectListener implements View.OnClickListener {

    QuoteSelectListener(QuoteAdapter adapter) {
	this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    public void onClick(View v) {
	Map<String, Object> selectedMap = (Map<String, Object>) v.getTag();
	// QuoteAdapter puts both keys on every bind; a tag without them would throw on unboxing.
	boolean selected = (boolean) selectedMap.get("selected");
	int index = (int) selectedMap.get("index");
	if (selected) {
	    // 将其设为非已选状态
	    ((ImageView) v).setImageDrawable(adapter.activity.getResources()
		    .getDrawable(R.drawable.order_quote_normal));
	    selectedMap.put("selected", false);
	    v.setTag(selectedMap);
	    adapter.activity.selectedProducts.get(index).setSelected(false);
	    adapter.activity.refreshTotal();
	} else {
	    ((ImageView) v).setImageDrawable(adapter.activity.getResources()
		    .getDrawable(R.drawable.order_quote_selected));
	    selectedMap.put("selected", true);
	    v.setTag(selectedMap);
	    adapter.activity.selectedProducts.get(index).setSelected(true);
	    adapter.activity.refreshTotal();
	}
    }

    final QuoteAdapter adapter;
}
